/*
 * Melee spell whose only interact effect heals the target, with DisposeWithNobody disposal, a 0.5
 * duration and the inherited animation id.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNSHealer extends BaseSpellMelee {
    public SpellNSHealer(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        // Uses InteractEffectHealTarget, not the InteractEffectHealSelf used by SpellLancerTier1;
        // the list holds one entry, new on each call.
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
