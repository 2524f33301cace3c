/*
 * On each interaction, plays the target's hit effect. Both archer ranged tiers carry this as their
 * only effect.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public class InteractEffectDamage implements IInteractEffect {
	
	@Override
	public final void apply(BattleCharacter caster, BattleCharacter target) {
		target.playHitEffect();
	}
}
