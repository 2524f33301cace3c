/*
 * Range spell on animation 19 that applies one damage effect, disposes with DisposeWithOne and
 * lasts 0.35; it has no sound group override, so the inherited one applies.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellLancerTier0 extends BaseSpellRange {
    public SpellLancerTier0(RangeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, ParticleEffectPool.PooledEffect aoeEffect, GameContext battle) {
        super(spellData, particleEffect, aoeEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // SpellLancerTier1 returns the same id.
        return 19;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // One damage effect, created new on each call so instances never share it.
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
        return 0.35f;
    }
}
