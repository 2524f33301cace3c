/*
 * Packs a byte and an int into a 9-byte message that starts with byte 28.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ByteIntMessage28 implements ProtocolMessage {
	
	private byte type;
	private int amount;
	
	public ByteIntMessage28( byte type, int amount ){
		this.type = type;
		this.amount = amount;
	}
	
	// create a byte and int protocol. 
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 28;
		result[ 1 ] = type;
		// Amount takes two bytes, low byte first, so only its low 16 bits survive. Bytes 4 to 8
		// stay zero.
		result[ 2 ] = ( byte ) ( amount );
		result[ 3 ] = ( byte ) ( amount >> 8 );
		return result;
	}

}
