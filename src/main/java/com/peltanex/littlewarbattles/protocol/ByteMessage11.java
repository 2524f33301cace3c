/*
 * Wraps one byte in a 9-byte message that starts with byte 11. Bytes 2 to 8 are left zero by Java
 * array initialization.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ByteMessage11 implements ProtocolMessage {
	
	private byte value;
	
	public ByteMessage11( byte value ){
		this.value = value;
	}
	
	// create a byte protocol. 
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 11;
		result[ 1 ] = value;
		return result;
	}

}
