/*
 * Melee spell on animation 21 with an empty interact list, DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellKnightTier3 extends BaseSpellMelee {
    public SpellKnightTier3(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 21;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // Returned empty, so the spell carries no interact effects; callers get a list of size
        // zero, not null.
        ArrayList interactEffects = new ArrayList();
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
