package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import java.util.ArrayList;

/**
 * Archer tier that stays on the fixed-position melee updater, carries no interaction effects and
 * is never ended by a collision. Its completion follows the finished flag, so updateEffect marks
 * it disposed in the same update in which 10 of elapsed time is exceeded. It plays the ranged
 * sound group.
 */
public class SpellArcherTier3 extends BaseSpellMeleeFixedPosition {

	public SpellArcherTier3(MeleeSpellData model, ParticleEffectPool.PooledEffect effect, GameContext context) {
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
		return list;
	}
	
	@Override
	protected final ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithInteractTime(this);
	}
	
	@Override
	public final SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.RANGE;
	}
	
	@Override
	protected final float getDuration() {
		return 10f;
	}
}
