/*
 * Encodes an int as a 9-byte message that starts with byte 45, and prints a line on each call.
 */
package com.peltanex.littlewarbattles.protocol;

public final class GambleStatMessage45 implements ProtocolMessage {

	private int value;

	public GambleStatMessage45(int value) {
		this.value = value;
	}

	// create an int protocol.
	@Override
	public final byte[] toBytes() {
		System.out
				.println("creating  createAcceptGambleProtocol stat");
		byte[] result = new byte[9];
		result[0] = 45;
		// Only the low 16 bits go out, low byte first. Bytes 3 to 8 stay zero.
		result[1] = (byte) (value);
		result[2] = (byte) (value >> 8);
		return result;
	}

}
