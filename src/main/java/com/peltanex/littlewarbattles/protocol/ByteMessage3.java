/*
 * Wraps one byte in a 9-byte message that starts with byte 3. The remaining seven bytes stay zero.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ByteMessage3 implements ProtocolMessage {
	
	private byte value;
	
	public ByteMessage3( byte value ) {
		this.value = value;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 3;
		result[ 1 ] = value;
		return result;
	}

}
