/*
 * Builds a 9-byte message that holds only byte 12, with the rest zero.
 */
package com.peltanex.littlewarbattles.protocol;

public final class EmptyMessage12 implements ProtocolMessage {

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 12;
		return result;
	}

}
