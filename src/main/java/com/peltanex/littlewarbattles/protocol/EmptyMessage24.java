/*
 * Builds a 9-byte message that holds only byte 24, with the rest zero.
 */
package com.peltanex.littlewarbattles.protocol;

public final class EmptyMessage24 implements ProtocolMessage {

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 24;
		return result;
	}

}
