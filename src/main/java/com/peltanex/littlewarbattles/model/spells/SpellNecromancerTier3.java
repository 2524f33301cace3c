/*
 * Melee spell on animation 27 with an empty interact list, DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNecromancerTier3 extends BaseSpellMelee{
    public SpellNecromancerTier3(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 27;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A new list of size zero, never null, so code iterating it does nothing.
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
