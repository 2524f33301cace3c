/*
 * Wraps one byte in a 9-byte message that starts with byte 19. The remaining seven bytes stay
 * zero.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ByteMessage19 implements ProtocolMessage {
	
	private byte value;
	
	public ByteMessage19( byte value ) {
		this.value = value;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 19;
		result[ 1 ] = value;
		return result;
	}

}
