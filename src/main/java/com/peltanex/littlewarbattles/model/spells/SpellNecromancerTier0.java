/*
 * Melee spell with one damage effect, DisposeWithOne disposal and a 0.5 duration, whose
 * constructor sets the position value to 10 whatever the spell data holds; it keeps the inherited
 * animation id.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellNecromancerTier0 extends BaseSpellMelee {
    public SpellNecromancerTier0(MeleeSpellData spellData, ParticleEffectPool.PooledEffect particleEffect, GameContext battle) {
        super(spellData, particleEffect, battle);
        // Runs after super, so 10 replaces the radius the spell data set on position.
        position.setValue(10);
    }

    @Override
    protected final ArrayList createInteractEffects() {
        ArrayList interactEffects = new ArrayList();
        interactEffects.add(new InteractEffectDamage());
        return interactEffects;
    }

    @Override
    protected final IDisposeBehaviour createDisposeBehaviour() {
        // DisposeWithOne on a melee spell, as in SpellNecromancerTier2; the other Necromancer
        // melee spells use DisposeWithNobody.
        return new DisposeWithOne();
    }

    @Override
    protected final float getDuration() {
        return 0.5f;
    }
}
