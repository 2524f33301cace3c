/*
 * Range spell on animation 19 whose single interact entry is a composite of two self-heal effects,
 * disposing with DisposeWithOne after 0.35.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellLancerTier1 extends BaseSpellRange{
    public SpellLancerTier1(RangeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, ParticleEffectPool.PooledEffect aoeEffect, GameContext battle) {
        super(spellData, particleEffect, aoeEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 19;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        // The returned list holds only this composite; both InteractEffectHealSelf objects sit
        // inside it, so the list size is 1, not 2.
        InteractEffectComposite composite = new InteractEffectComposite();
        composite.addEffect(new InteractEffectHealSelf());
        composite.addEffect(new InteractEffectHealSelf());
        // Added after both heals are in, so the composite is complete when it enters the list.
        interactEffects.add(composite);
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
}
