/*
 * Sets the necromancer's cooldown lengths for spells 0 to 3, with other ids getting 0; spell info
 * stays melee from PlayerLocal.
 */
package com.peltanex.littlewarbattles.model.characters.players;

public class PlayerNecromancerLocal extends PlayerLocal {

	public PlayerNecromancerLocal(PlayerParameters params) {
		super(params);
	}

	@Override
	protected final float getSpellDuration(int spellType) {
		float duration;
		
		switch (spellType) {
			case 0: duration = 1.5f;
					break;
			case 1: duration = 7f;
					break;
			case 2: duration = 14f;
					break;
			case 3: duration = 20f;
					break;
			default: duration = 0.0f;
		}
		
		return duration;
	}
}
