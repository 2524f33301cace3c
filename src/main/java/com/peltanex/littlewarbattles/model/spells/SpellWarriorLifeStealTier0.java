/*
 * Melee spell that lists a damage effect and then a self-heal effect, disposes through
 * DisposeWithNobody and lasts 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellWarriorLifeStealTier0 extends BaseSpellMelee {

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		// Second entry, so the list holds damage first and heal after it.
		interactEffects.add(new InteractEffectHealSelf());
		return interactEffects;
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	/**
	 * Public constructor handing melee data, the pooled particle effect and the game context
	 * straight to the melee base.
	 */
	public SpellWarriorLifeStealTier0(MeleeSpellData meleeSpellData,
			ParticleEffectPool.PooledEffect pooledEffect,
			GameContext gameContext) {
		super(meleeSpellData, pooledEffect, gameContext);
	}

}
