/*
 * Fixed-position melee spell on animation 23 with no interact effects, a 15 duration and a
 * completion behaviour built from the spell itself.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellPaladinTier3 extends BaseSpellMeleeFixedPosition {
    public SpellPaladinTier3(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 23;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        return interactEffects;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        return new DisposeWithNobody();
    }

    @Override
    protected final float getDuration() {
        // 15 is thirty times the 0.5 the other melee spells here return.
        return 15f;
    }

    @Override
    protected final ICompletionBehaviour createCompletionBehaviour() {
        // Passes this instance, so the behaviour is bound to this one spell; each call makes a new
        // behaviour object.
        return new CompleteWithInteractTime(this);
    }
}
