/*
 * Encodes an int as a 9-byte message that starts with byte 26.
 */
package com.peltanex.littlewarbattles.protocol;

public final class IdMessage26 implements ProtocolMessage {
	
	private int value;
	
	public IdMessage26( int value ){
		this.value = value;
	}
	
	// create an int protocol. 
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 26;
		// Only the low 16 bits are kept, low byte first, so 258 gives 2 then 1.
		result[ 1 ] = ( byte ) ( value );
		result[ 2 ] = ( byte ) ( value >> 8 );
		return result;
	}

}
