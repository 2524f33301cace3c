/*
 * Melee spell that overrides the animation id with 25 and uses a single berserker effect instead
 * of damage, disposing through DisposeWithNobody with a duration of 0.5.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellWarriorTier1 extends BaseSpellMelee {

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
	 * Forwards all three arguments unchanged to the melee base constructor.
	 */
	public SpellWarriorTier1(MeleeSpellData meleeSpellData,
			ParticleEffectPool.PooledEffect pooledEffect,
			GameContext gameContext) {
		super(meleeSpellData, pooledEffect, gameContext);
	}

}
