/*
 * Ranged spell built from four null superclass arguments, with a 0.5f duration, DisposeWithOne
 * disposal and one damage effect. It keeps the inherited animation id.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellCarnivorousPlant extends BaseSpellRange {

	protected SpellCarnivorousPlant() {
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
		// A new list is allocated on every call.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
