/*
 * Melee spell that takes null for all three superclass arguments and fixes its duration at 0.5f.
 * It disposes through a new DisposeWithNobody and applies one damage effect.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellCannibalFighter extends BaseSpellMelee {

	protected SpellCannibalFighter() {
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
		// A fresh list is built on every call, so no two calls return the same list.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
