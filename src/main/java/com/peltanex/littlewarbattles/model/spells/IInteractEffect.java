/*
 * One effect that a spell applies to a caster and target pair.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public interface IInteractEffect {
	void apply(BattleCharacter caster, BattleCharacter target);
}
