/*
 * Ranged spell configuration: one damage effect, disposal through DisposeWithOne and a duration of
 * 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellSpider extends BaseSpellRange {

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithOne();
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

	protected SpellSpider() {
		// Passes null for all four arguments of the ranged base constructor.
		super(null, null, null, null);
	}

}
