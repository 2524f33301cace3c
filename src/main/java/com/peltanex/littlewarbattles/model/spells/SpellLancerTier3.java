/*
 * Melee spell on animation 26 with no interact effects, DisposeWithNobody disposal, a 0.5 duration
 * and the range sound group.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellLancerTier3 extends BaseSpellMelee{
    public SpellLancerTier3(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 26;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // An empty list of size zero, so the spell carries no interact effects.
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

    @Override
    public final SOUNDGROUP getSoundGroup() {
        // As in SpellLancerTier2, a melee subclass that reports the range group.
        return SOUNDGROUP.RANGE;
    }
}
