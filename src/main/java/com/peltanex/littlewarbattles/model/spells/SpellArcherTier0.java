/*
 * First archer tier: a projectile carrying one hit effect. Its flight ends on the first target it
 * closes on, or once its 0.35 duration is exceeded, and it then switches to the impact effect.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellArcherTier0 extends BaseSpellRange {

	public SpellArcherTier0(RangeSpellData model,
					ParticleEffectPool.PooledEffect spellEffect,
					ParticleEffectPool.PooledEffect rangeEffect,
					GameContext context) {
		super(model, spellEffect, rangeEffect, context);
	}

	@Override
	protected final int getAnimationId() {
		return 17;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithOne();
	}
	
	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList list = new ArrayList();
		list.add(new InteractEffectDamage());		
		return list;
	}
	
	/**
	 * Once elapsed time exceeds this, update sets finished and the projectile moves to its impact
	 * phase on the next update.
	 */
	@Override
	protected final float getDuration() {
		return 0.35f;
	}
}
