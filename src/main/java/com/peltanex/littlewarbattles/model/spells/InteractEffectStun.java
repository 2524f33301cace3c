/*
 * Interaction effect whose apply leaves both the caster and the target untouched.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public class InteractEffectStun implements IInteractEffect {
	
	@Override
	public final void apply(BattleCharacter caster, BattleCharacter target) {
	}
}
