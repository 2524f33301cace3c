/*
 * Packs two bytes after a leading byte 20 in a 9-byte message.
 */
package com.peltanex.littlewarbattles.protocol;

public final class ReversedBytePairMessage20 implements ProtocolMessage {
	
	private byte first;
	private final byte second;
	
	public ReversedBytePairMessage20( byte first, byte second ) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final byte[] toBytes() {
		final byte[] result = new byte[ 9 ];
		result[ 0 ] = 20;
		// The bytes are written in constructor order, first then second. Bytes 3 to 8 stay zero.
		result[ 1 ] = first;
		result[ 2 ] = second;
		return result;
	}

}
