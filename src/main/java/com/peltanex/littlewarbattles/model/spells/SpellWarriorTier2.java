/*
 * Melee spell with the same setup as SpellWarriorTier1: animation id 25, one berserker effect,
 * disposal through DisposeWithNobody and a duration of 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellWarriorTier2 extends BaseSpellMelee {

	@Override
	protected final int getAnimationId() {
		return 25;
	}

	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}

	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList interactEffects = new ArrayList();
		interactEffects.add(new InteractEffectBerserker());
		return interactEffects;
	}

	@Override
	protected final float getDuration() {
		return 0.5f;
	}

	/**
	 * Forwards melee data, pooled effect and game context unchanged to the melee base constructor.
	 */
	public SpellWarriorTier2(MeleeSpellData meleeSpellData,
			ParticleEffectPool.PooledEffect pooledEffect,
			GameContext gameContext) {
		super(meleeSpellData, pooledEffect, gameContext);
	}

}
