/*
 * Hands the stored int to BattleEffects.buildPacket and returns the array it builds, unchanged.
 */
package com.peltanex.littlewarbattles.protocol;

import app.battle.BattleEffects;

public final class DelegatedMessage implements ProtocolMessage {
	
	private int value;
	
	public DelegatedMessage( int value ) {
		this.value = value;
	}

	@Override
	public final byte[] toBytes() {
		return BattleEffects.buildPacket( value );
	}

}
