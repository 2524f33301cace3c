/*
 * Basic melee spell: a single damage effect, disposal through DisposeWithNobody and a duration of
 * 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellWarriorTier0 extends BaseSpellMelee {

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectDamage());
		return interactEffects;
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	/**
	 * Public constructor that forwards melee data, the pooled particle effect and the game context
	 * unchanged to the melee base.
	 */
	public SpellWarriorTier0(MeleeSpellData meleeSpellData,
			ParticleEffectPool.PooledEffect pooledEffect,
			GameContext gameContext) {
		super(meleeSpellData, pooledEffect, gameContext);
	}

}
