/*
 * Ranged spell with a 0.5f duration, a new DisposeWithOne per call and a single
 * InteractEffectDamage. Its constructor passes null for all four superclass arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellCuepi extends BaseSpellRange {

	protected SpellCuepi() {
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
		// Returns a fresh single-element list each time.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
