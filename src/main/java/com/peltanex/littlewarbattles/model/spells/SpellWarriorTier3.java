/*
 * Melee spell with animation id 25, no interact effects and a duration of 10, which overrides
 * createCompletionBehaviour to use CompleteWithInteractTime built around itself.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellWarriorTier3 extends BaseSpellMelee {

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
		// Left empty, so this spell applies no interact effects.
		ArrayList interactEffects = new ArrayList();
		return interactEffects;
	}

	@Override
	protected final ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithInteractTime(this);
	}

	@Override
	protected final float getDuration() {
		return 10f;
	}

	/**
	 * Forwards all three arguments to the melee base.
	 */
	public SpellWarriorTier3(MeleeSpellData meleeSpellData,
			ParticleEffectPool.PooledEffect pooledEffect,
			GameContext gameContext) {
		super(meleeSpellData, pooledEffect, gameContext);
	}

}
