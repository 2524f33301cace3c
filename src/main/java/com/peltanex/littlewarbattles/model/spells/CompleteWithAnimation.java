package com.peltanex.littlewarbattles.model.spells;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

/**
 * Checks for when the effect dies
 * to determine if the spell is over
 */
public class CompleteWithAnimation implements ICompletionBehaviour {

	private ParticleEffectPool.PooledEffect effect;
	
	public CompleteWithAnimation(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}
	
	@Override
	public final boolean isComplete() {
		return effect.isComplete();
	}
}
