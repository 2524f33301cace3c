/*
 * Acts on the caster and never on the target: when the caster reports isDamaged, it calls the
 * caster's playDeathEffect; otherwise it does nothing.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

/**
 * Heal the attacker
 */
public class InteractEffectHealSelf implements IInteractEffect {
	
	@Override
	public final void apply(BattleCharacter caster, BattleCharacter target) {
		if (caster.isDamaged()) {
			caster.playDeathEffect();
		}
	}
}
