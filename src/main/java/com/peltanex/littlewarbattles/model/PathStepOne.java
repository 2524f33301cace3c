/*
 * The step type that buildPath creates; applying it sets the character's position to this point,
 * passing the stored type.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public final class PathStepOne extends PathPoint {

	public PathStepOne(int owner, int characterType, float posX, float posY) {
		super(owner, characterType, posX, posY);
	}
	
	@Override
	public final void applyTo(final BattleCharacter battleCharacter) {
		battleCharacter.setPosition(this.type, this.posX, this.posY);
	}
}
