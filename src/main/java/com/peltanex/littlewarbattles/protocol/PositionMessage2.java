/*
 * Stores a float position as two shorts and encodes it as a 9-byte message that starts with byte
 * 2.
 */
package com.peltanex.littlewarbattles.protocol;

import com.peltanex.littlewarbattles.util.GameUtils;

public final class PositionMessage2 implements ProtocolMessage {
	
	private short x;
	private short y;
	
	public PositionMessage2( float x, float y ) {
		// The conversion by GameUtils.toClampedShort happens once, at construction. toBytes only
		// reads the stored shorts.
		this.x = GameUtils.toClampedShort( x );
		this.y = GameUtils.toClampedShort( y );
	}

	@Override
	public final byte[] toBytes() {
		byte[] result = new byte[ 9 ];
		result[ 0 ] = 2;
		// Each coordinate is written low byte first, x before y. Bytes 5 to 8 stay zero.
		result[ 1 ] = ( byte ) ( x );
		result[ 2 ] = ( byte ) ( x >> 8 );
		result[ 3 ] = ( byte ) ( y );
		result[ 4 ] = ( byte ) ( y >> 8 );
		return result;
	}

}
