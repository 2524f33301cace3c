/*
 * Packs two bytes, in constructor order, after a leading byte 22 in a 9-byte array. Bytes 3 to 8
 * stay zero.
 */
package com.peltanex.littlewarbattles.protocol;

public final class BytePairMessage22 implements ProtocolMessage {
	
	private byte first;
	private byte second;
	
	public BytePairMessage22( byte first, byte second ) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 22;
		result[ 1 ] = first;
		result[ 2 ] = second;
		return result;
	}

}
