/*
 * Range spell on animation 29 with one damage effect, DisposeWithOne disposal and a 0.35 duration;
 * the sound group is inherited.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNSRange extends BaseSpellRange {
    public SpellNSRange(RangeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, ParticleEffectPool.PooledEffect aoeEffect, GameContext battle) {
        super(spellData, particleEffect, aoeEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // No other spell shown here returns 29.
        return 29;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A new single-entry list is made on each call, holding a new damage effect.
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
