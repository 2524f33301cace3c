/*
 * Melee spell with one damage effect, DisposeWithNobody disposal and a 0.5 duration; unlike the
 * other Knight tiers it does not override getAnimationId, so the inherited id applies.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellKnightTier0 extends BaseSpellMelee{
    public SpellKnightTier0(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);

    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A single-entry list, built new on each call.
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
