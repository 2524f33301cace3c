/*
 * Ranged spell with the same overrides as the tier-one ranged archer: animation id 29, a 0.5f
 * duration, DisposeWithOne disposal and one damage effect. It passes four null superclass
 * arguments.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellDemoniacArcherTier2 extends BaseSpellRange {

	protected SpellDemoniacArcherTier2() {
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
		// A new one-element list is returned on every call.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}
}
