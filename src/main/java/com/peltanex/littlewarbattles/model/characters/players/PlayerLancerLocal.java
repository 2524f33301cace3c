/*
 * Sets the lancer's cooldown lengths for spells 0 to 3. Spells 0 and 1 become ranged spells aimed
 * at the nearest target, and other ids use PlayerLocal's melee info.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.spells.BaseSpellInfo;
import com.peltanex.littlewarbattles.model.spells.SpellInfoRange;

public class PlayerLancerLocal extends PlayerLocal {

	public PlayerLancerLocal(PlayerParameters params) {
		super(params);
	}
	
	@Override
	protected final float getSpellDuration(int spellType) {
		float duration;
		
		switch (spellType) {
			case 0: duration = 1.5f;
					break;
			case 1: duration = 9.0f;
					break;
			case 2: duration = 18f;
					break;
			case 3: duration = 60.0f;
					break;
			// Ids outside 0 to 3 get a length of 0.
			default: duration = 0.0f;
		}
		
		return duration;
	}
	
	@Override
	public final BaseSpellInfo getSpellInfo(BattleWorld world, int spellId) {
		if (spellId == 0 || spellId == 1) {
			return new SpellInfoRange(world.findNearestTargetId(), spellId);
		}
		
		return super.getSpellInfo(world, spellId);
	}
}
