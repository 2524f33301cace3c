/*
 * Melee spell configuration: one damage effect, disposal through DisposeWithNobody and a duration
 * of 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellTrent extends BaseSpellMelee {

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

	protected SpellTrent() {
		// Protected, and passes null for all three arguments of the melee base constructor.
		super(null, null, null);
	}

}
