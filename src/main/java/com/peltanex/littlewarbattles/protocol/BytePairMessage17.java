/*
 * Packs two bytes into a 9-byte message that starts with byte 17.
 */
package com.peltanex.littlewarbattles.protocol;

public final class BytePairMessage17 implements ProtocolMessage {
	private byte first;
	private byte second;

	public BytePairMessage17(byte first, byte second) {
		this.first = first;
		this.second = second;
	}

	// create a byte pair protocol
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[9];
		// The bytes follow in constructor order, first then second. Bytes 3 to 8 remain zero.
		result[0] = 17;
		result[1] = this.first;
		result[2] = this.second;
		return result;
	}
}
