/*
 * Melee spell on animation 26 that applies a shield, disposes with DisposeWithNobody, lasts 0.5
 * and reports the range sound group.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellLancerTier2 extends BaseSpellMelee {
    public SpellLancerTier2(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 26;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        // A shield entry only, the same effect type SpellKnightTier1 uses.
        interactEffects.add(new InteractEffectShield());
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
        // Returns range although the class extends BaseSpellMelee; the group comes from this
        // override, not from the base type.
        return SOUNDGROUP.RANGE;
    }
}
