/*
 * Encodes a drop id as a 9-byte message that starts with byte 16, and gives a readable toString.
 */
package com.peltanex.littlewarbattles.protocol;

public final class DropItemMessage16 implements ProtocolMessage {
	private int dropId;

	public DropItemMessage16( int dropId) {
		this.dropId = dropId;
	}

	// create an int protocol
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 16;
		// All four bytes of the id are written, low byte first: 0x01020304 becomes 4, 3, 2, 1.
		// Bytes 5 to 8 stay zero.
		result[ 1 ] = (byte) (dropId);
		result[ 2 ] = (byte) (dropId >> 8);
		result[ 3 ] = (byte) (dropId >> 16);
		result[ 4 ] = (byte) (dropId >>> 24);
		
		return result;
	}

	@Override
	public final String toString() {
		return "ActionMessage DropId:" + dropId;
	}
}
