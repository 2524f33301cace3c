/*
 * Melee spell on animation 27 with one damage effect, DisposeWithNobody disposal and a 0.5
 * duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNecromancerGolemSmash extends BaseSpellMelee {
    public SpellNecromancerGolemSmash(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // SpellNecromancerTier2 and SpellNecromancerTier3 return the same id.
        return 27;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A new list and a new damage effect are made on each call.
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
