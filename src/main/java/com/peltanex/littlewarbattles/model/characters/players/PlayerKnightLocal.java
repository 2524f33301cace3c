/*
 * Sets the knight's cooldown lengths for spells 0 to 3. Only spell 2 is aimed as a ranged spell at
 * the nearest target; PlayerLocal builds the others as melee.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.spells.BaseSpellInfo;
import com.peltanex.littlewarbattles.model.spells.SpellInfoRange;

public class PlayerKnightLocal extends PlayerLocal {
	
	public PlayerKnightLocal(PlayerParameters params) {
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
			// Ids outside 0 to 3 get a length of 0.
			default: duration = 0.0f;
		}
			
		return duration;
	}
	
	@Override
	public final BaseSpellInfo getSpellInfo(BattleWorld world, int spellId) {
		if (spellId == 2) {
			return new SpellInfoRange(world.findNearestTargetId(), spellId);
		}
		
		return super.getSpellInfo(world, spellId);
	}
}
