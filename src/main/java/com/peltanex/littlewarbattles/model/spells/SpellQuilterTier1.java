/*
 * Built and configured the same as SpellQuilter: null base arguments, one damage effect,
 * DisposeWithNobody disposal and a 0.5 duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellQuilterTier1 extends BaseSpellMelee {
    /**
     * Protected, so only this package or a subclass can create it.
     */
    protected SpellQuilterTier1() {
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
