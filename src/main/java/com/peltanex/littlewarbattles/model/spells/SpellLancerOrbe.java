/*
 * Melee spell on animation 26 with no interact effects, DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellLancerOrbe extends BaseSpellMelee {
    public SpellLancerOrbe(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // SpellLancerTier2 and SpellLancerTier3 return the same id.
        return 26;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A new empty list on each call, size zero rather than null, so iterating it does nothing.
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
