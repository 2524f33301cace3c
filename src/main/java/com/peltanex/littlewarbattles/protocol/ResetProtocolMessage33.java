/*
 * Encodes an int as a 9-byte message that starts with byte 33, and prints a line on each call.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ResetProtocolMessage33 implements ProtocolMessage {
	
	private int value;
	
	public ResetProtocolMessage33( int value ) {
		this.value = value;
	}

	// create an int protocol. 
	@Override
	public final byte[] toBytes() {
		System.out.println( "creating reset protolocl stat" );
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 33;
		// Only the low 16 bits are sent, low byte first. Bytes 3 to 8 stay zero.
		result[ 1 ] = ( byte ) ( value );
		result[ 2 ] = ( byte ) ( value >> 8 );
		return result;
	}

}
