/*
 * Melee spell that keeps the default melee setup but swaps in SpellMeleeFixedPositionUpdater. That
 * updater is built with no arguments, unlike the default one, which receives the position and the
 * caster.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

public abstract class BaseSpellMeleeFixedPosition extends BaseSpellMelee{

	public BaseSpellMeleeFixedPosition(MeleeSpellData model, ParticleEffectPool.PooledEffect effect, GameContext context) {
		super(model, effect, context);
	}
	
	@Override
	protected final ISpellMeleePositionUpdater createPositionUpdater(MeleeSpellData model) {
		return new SpellMeleeFixedPositionUpdater();
	}
}
