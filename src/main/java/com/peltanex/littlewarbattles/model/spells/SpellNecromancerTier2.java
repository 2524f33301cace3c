/*
 * Melee spell on animation 27 that heals its target, disposes with DisposeWithOne and lasts 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNecromancerTier2 extends BaseSpellMelee {
    public SpellNecromancerTier2(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 27;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        // A heal-target entry only, so the list carries no damage.
        interactEffects.add(new InteractEffectHealTarget());
        return interactEffects;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        // Pairs a melee base with DisposeWithOne, as SpellNecromancerTier0 does.
        return new DisposeWithOne();
    }

    @Override
    protected final float getDuration() {
        return 0.5f;
    }
}
