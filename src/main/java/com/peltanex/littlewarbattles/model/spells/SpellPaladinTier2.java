/*
 * Melee spell on animation 24 with no interact effects, DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellPaladinTier2 extends BaseSpellMelee{
    public SpellPaladinTier2(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // SpellKnightDragonFire returns the same id.
        return 24;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // An empty but non-null list, so the spell carries no interact effects.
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
