/*
 * Range spell on animation 24 that applies one damage effect, disposes with DisposeWithOne, lasts
 * 0.35 and reports the melee sound group.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellKnightDragonFire extends BaseSpellRange {
    /**
     * Passes the spell data, both pooled particle effects and the battle context straight to
     * BaseSpellRange, with no checks of its own.
     */
    public SpellKnightDragonFire(RangeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, ParticleEffectPool.PooledEffect aoeEffect, GameContext battle) {
        super(spellData, particleEffect, aoeEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 24;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // A new list and a new effect object are made on each call, so no two spell instances
        // share an effect.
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

    @Override
    public final SOUNDGROUP getSoundGroup() {
        return SOUNDGROUP.MELEE;
    }
}
