/*
 * Local player type whose only override is a fixed duration table for spell slots 0 to 3; any
 * other index gets a duration of zero.
 */
package com.peltanex.littlewarbattles.model.characters.players;

public class PlayerWarriorLocal extends PlayerLocal {
	public PlayerWarriorLocal(PlayerParameters params) {
		super(params);		
	}

	@Override
	protected final float getSpellDuration(int spellIndex) {
		switch (spellIndex) {
		case 3:
			return 60.0f;
		case 2:
			return 15.0f;
		case 1:
			return 14.5f;
		case 0:
			return 1.6f;
		}
		
		return 0.0f;
	}
}
