/*
 * Melee spell with the same setup as SpellTrent: one damage effect, disposal through
 * DisposeWithNobody and a duration of 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellTrentTier2 extends BaseSpellMelee {

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	protected SpellTrentTier2() {
		// Passes null for all three melee base constructor arguments.
		super(null, null, null);
	}

}
