/*
 * Melee spell with a 0.5f duration, a new DisposeWithNobody and one damage effect. Its no-argument
 * constructor passes null for all three superclass arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellDemoniacPitlord extends BaseSpellMelee {

	protected SpellDemoniacPitlord() {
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
		// Each call allocates a fresh list with one damage effect.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
