/*
 * An action applied to a BattleCharacter; path steps use it to set a position.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public interface MoveEffect {
	void applyTo(final BattleCharacter battleCharacter);
}
