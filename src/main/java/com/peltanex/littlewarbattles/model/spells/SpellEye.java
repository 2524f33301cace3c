/*
 * Ranged spell with a 0.5f duration, DisposeWithOne disposal and one InteractEffectDamage. Its
 * constructor passes four null superclass arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellEye extends BaseSpellRange {

	protected SpellEye() {
		super(null, null, null, null);
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithOne();
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	@Override
	protected final ArrayList createInteractEffects() {
		// A new list is created on each call.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}
}
