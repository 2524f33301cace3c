/*
 * Wraps one byte in a 9-byte message that starts with byte 18. Bytes 2 to 8 are left zero by array
 * initialization.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ByteMessage18 implements ProtocolMessage {
	
	private byte value;
	
	public ByteMessage18( byte value ){
		this.value = value;
	}
	
	// create a byte protocol. 
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 18;
		result[ 1 ] = value;
		return result;
	}

}
