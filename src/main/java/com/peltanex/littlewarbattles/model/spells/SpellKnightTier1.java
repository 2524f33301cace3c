/*
 * Melee spell on animation 21 whose only interact effect is a shield, with DisposeWithNobody
 * disposal and a 0.5 duration.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellKnightTier1 extends BaseSpellMelee{
    public SpellKnightTier1(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
    }

    @Override
    protected final int getAnimationId() {
        // SpellKnightTier3 returns the same id.
        return 21;
    }

    @Override
    protected final ArrayList createInteractEffects() {
        // Holds a shield rather than damage, so the list carries no damage entry.
        ArrayList interactEffects = new ArrayList();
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
}
