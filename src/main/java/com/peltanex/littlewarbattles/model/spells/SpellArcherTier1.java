/*
 * Second archer tier. It behaves like tier 0, with one hit effect, a flight that ends on the first
 * target reached and a 0.35 duration. It differs only in the animation id given to the light.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

public class SpellArcherTier1 extends BaseSpellRange {

	public SpellArcherTier1(RangeSpellData model,
							ParticleEffectPool.PooledEffect spellEffect,
							ParticleEffectPool.PooledEffect rangeEffect,
							GameContext context) {
		super(model, spellEffect, rangeEffect, context);
	}
	
	@Override
	protected final int getAnimationId() {
		return 28;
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

	@Override
	protected final float getDuration() {
		return 0.35f;
	}
}
