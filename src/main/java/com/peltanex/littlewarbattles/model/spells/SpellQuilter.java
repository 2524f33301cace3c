/*
 * Melee spell built with null base arguments; it applies one damage effect, disposes with
 * DisposeWithNobody and lasts 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellQuilter extends BaseSpellMelee {
    /**
     * Protected, so it can only be reached from this package or a subclass.
     */
    protected SpellQuilter() {
        super(null, null, null);
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());
        return interactEffects;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithNobody();
    }

    @Override
    protected final float getDuration() {
        return 0.5f;
    }
}
