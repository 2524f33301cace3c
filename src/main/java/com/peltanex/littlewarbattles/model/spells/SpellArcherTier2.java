package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

/**
 * Archer melee tier that uses the default melee position updater and applies the berserker effect.
 * Collisions never end it. It is disposed when its body effect's animation completes, since its
 * 0.5 duration only sets finished. It plays the ranged sound group instead of the melee one.
 */
public class SpellArcherTier2 extends BaseSpellMelee {

	public SpellArcherTier2(MeleeSpellData model, ParticleEffectPool.PooledEffect effect, GameContext context) {
		super(model, effect, context);
	}

	@Override
	protected final int getAnimationId() {
		return 20;
	}
	
	@Override
	protected final IDisposeBehaviour createDisposeBehaviour() {
		return new DisposeWithNobody();
	}
	
	@Override
	protected final ArrayList createInteractEffects() {
		ArrayList list = new ArrayList();
		list.add(new InteractEffectBerserker());		
		return list;
	}
	
	@Override
	public final SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.RANGE;
	}
	
	@Override
	protected final float getDuration() {
		return 0.5f;
	}
}
