/*
 * Melee spell with a fixed 0.5f duration, a DisposeWithNobody behaviour and one damage effect. Its
 * no-argument constructor passes null for all three superclass arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellBlackScarab extends BaseSpellMelee {

	protected SpellBlackScarab() {
		super(null, null, null);
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	@Override
	protected final ArrayList createInteractEffects() {
		// Each call builds a new list holding one new InteractEffectDamage.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
