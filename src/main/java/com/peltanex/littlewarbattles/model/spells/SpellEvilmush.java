/*
 * Melee spell whose overrides give a 0.5f duration, a new DisposeWithNobody and one damage effect.
 * Its constructor passes three nulls to the superclass.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellEvilmush extends BaseSpellMelee {

	protected SpellEvilmush() {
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
		// Each call returns a fresh one-element list.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
