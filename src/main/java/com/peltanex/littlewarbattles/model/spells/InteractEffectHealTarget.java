/*
 * Acts on the target alone: when the target reports isDamaged, it calls the target's
 * playDeathEffect; otherwise it does nothing.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

/**
 * heal the target
 */
public class InteractEffectHealTarget implements IInteractEffect {
	
	@Override
	public final void apply(BattleCharacter caster, BattleCharacter target) {
		if (target.isDamaged()) {
			target.playDeathEffect();
		}
	}
}
