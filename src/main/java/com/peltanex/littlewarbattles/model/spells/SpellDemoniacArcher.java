/*
 * Ranged spell with animation id 29, a 0.5f duration, DisposeWithOne disposal and one damage
 * effect. Its constructor passes null for all four superclass arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellDemoniacArcher extends BaseSpellRange {

	protected SpellDemoniacArcher() {
		super(null, null, null, null);
	}

	@Override
	protected final int getAnimationId() {
		return 29;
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
		// Each call builds a new list holding one new InteractEffectDamage.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}
}
