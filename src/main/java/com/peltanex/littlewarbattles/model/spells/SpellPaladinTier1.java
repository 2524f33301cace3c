/*
 * Melee spell on animation 23 that heals its target, with DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellPaladinTier1 extends BaseSpellMelee{
    public SpellPaladinTier1(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 23;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        // Heals rather than damages, using the same effect type as SpellNSHealer and
        // SpellNecromancerTier2.
        interactEffects.add(new InteractEffectHealTarget());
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
