/*
 * Hook run on each melee spell update to refresh the spell's position.
 */
package com.peltanex.littlewarbattles.model.spells;

public interface ISpellMeleePositionUpdater {
	void update();
}
