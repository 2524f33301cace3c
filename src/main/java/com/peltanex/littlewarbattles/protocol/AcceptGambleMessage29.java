/*
 * Encodes an int as a fixed 9-byte message that starts with byte 29, and prints a line to standard
 * output on every call.
 */
package com.peltanex.littlewarbattles.protocol;

public final class AcceptGambleMessage29 implements ProtocolMessage {
	
	private int value;
	
	public AcceptGambleMessage29( int value ) {
		this.value = value;
	}

	// create an int protocol. 
	@Override
	public final byte[] toBytes() {
		System.out.println( "creating  createAcceptGambleProtocol stat" );
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 29;
		// Only the low 16 bits are sent, low byte first, so 300 gives 44 then 1. Bytes 3 to 8 stay
		// zero.
		result[ 1 ] = ( byte ) ( value );
		result[ 2 ] = ( byte ) ( value >> 8 );
		return result;
	}

}
