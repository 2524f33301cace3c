/*
 * Gives the paladin the same cooldown lengths as the knight, with 0 for other ids; all its spell
 * info stays melee from PlayerLocal.
 */
package com.peltanex.littlewarbattles.model.characters.players;

public class PlayerPaladinLocal extends PlayerLocal {
	
	public PlayerPaladinLocal(PlayerParameters params) {
		super(params);
	}

	@Override
	protected final float getSpellDuration(int spellType) {
		float duration;
		
		switch (spellType) {
			case 0: duration = 1.5f;
					break;
			case 1: duration = 11f;
					break;
			case 2: duration = 14.5f;
					break;
			case 3: duration = 62f;
					break;
			default: duration = 0.0f;
		}
		
		return duration;
	}
}
