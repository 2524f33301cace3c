/*
 * Range spell built with null for every base argument; it applies one damage effect, disposes with
 * DisposeWithOne and lasts 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellKingHopi extends BaseSpellRange {
    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected SpellKingHopi() {
        super(null, null, null, null);
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());
        return interactEffects;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithOne();
    }

    @Override
    protected final float getDuration() {
        return 0.5f;
    }
}
