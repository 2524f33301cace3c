/*
 * Range spell on animation 18 that carries damage plus stun, disposes with DisposeWithOne, lasts
 * 0.35 and reports the melee sound group.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellKnightTier2 extends BaseSpellRange{
    public SpellKnightTier2(RangeSpellData spellData, ParticleEffectPool.PooledEffect  particleEffect, ParticleEffectPool.PooledEffect aoeEffect, GameContext battle) {
        super(spellData, particleEffect, aoeEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        return 18;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // Damage is added before stun, so any code walking the list in order reaches damage first.
        ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());
        interactEffects.add(new InteractEffectStun());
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
        // Returns melee although the class extends BaseSpellRange; the sound group comes from this
        // override, not from the base type.
        return SOUNDGROUP.MELEE;
    }
}
