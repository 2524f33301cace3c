/*
 * Melee spell built with null data, particle effect and context; it applies one damage effect,
 * disposes with DisposeWithNobody and lasts 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import java.util.ArrayList;

public class SpellMagicmush extends BaseSpellMelee{
    /**
     * Protected, so it can only be created from this package or a subclass.
     */
    protected SpellMagicmush() {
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
