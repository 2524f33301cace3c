/*
 * Packs three bytes, in constructor order, after a leading byte 37 in a 9-byte message.
 */
package com.peltanex.littlewarbattles.protocol;

public final class TripleByteMessage37 implements ProtocolMessage {
	
	private byte first;
	private byte second;
	private byte third;
	
	public TripleByteMessage37( byte first, byte second, byte third ) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	// create a three byte protocol. 
	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		// Bytes 4 to 8 are never written, so they stay zero. For example, arguments 1, 2, 3 give
		// 37, 1, 2, 3, 0, 0, 0, 0, 0.
		result[ 0 ] = 37;
		result[ 1 ] = this.first;
		result[ 2 ] = this.second;
		result[ 3 ] = this.third;
		return result;
	}

}
