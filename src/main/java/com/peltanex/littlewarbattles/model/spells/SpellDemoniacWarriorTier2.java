/*
 * Melee spell with a 0.5f duration, DisposeWithNobody disposal and a single damage effect. It is
 * built from three null superclass arguments, like the base warrior.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellDemoniacWarriorTier2 extends BaseSpellMelee {

	protected SpellDemoniacWarriorTier2() {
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
		// A new list is built on every call.
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

}
