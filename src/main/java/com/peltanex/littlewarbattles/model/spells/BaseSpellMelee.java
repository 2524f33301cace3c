/*
 * Melee spell whose particle body sits on a Position built from the caster's location and the
 * data's range. A position updater, which subclasses can swap, runs on it each frame. A collision
 * applies the interaction effects and can mark the spell disposed at once. Otherwise the spell is
 * disposed when its completion behaviour reports done; by default that is when the body effect's
 * animation completes.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.geometry.Position;

public abstract class BaseSpellMelee extends BaseSpell {

	public Position position;
	private ISpellMeleePositionUpdater positionUpdater;
	
	public BaseSpellMelee(MeleeSpellData model, ParticleEffectPool.PooledEffect effect, GameContext context) {
		super(model.spellData, effect);
		
		// Must be set before createPositionUpdater and attach, since both read it.
		this.position = new Position(model.spellData.primaryModel.position.getX(),
										model.spellData.primaryModel.position.getY(),
										model.range);
		
		this.positionUpdater = createPositionUpdater(model);
		
		// initBehaviours runs first so that animationId is set when attach creates the light.
		initBehaviours();
		this.attach(context);
	}

	@Override
	protected int getAnimationId() {
		return 3;
	}
	
	protected ISpellMeleePositionUpdater createPositionUpdater(MeleeSpellData model){
		return new SpellMellePositionUpdater(this.position, model.spellData.primaryModel);		
	}

	@Override
	public final void onCollide(BattleCharacter target) {
		applyInteractions(this.caster, target);
		// Unlike the ranged spell, a melee hit can end the spell directly, with no phase change.
		if (disposeBehaviour.shouldDispose()){
			disposed = true;
		}		
	}

	@Override
	protected final void updateEffect(float dt) {
		positionUpdater.update();
		effect.update(dt);
		
		// This only raises the flag; releasing the pooled effect is done by dispose().
		if(completionBehaviour.isComplete()) {
			disposed = true;
		}
	}

	@Override
	public final void render(SpriteBatch batch, float dt) {
		effect.setPosition(position.x, position.y);
		effect.draw(batch);
	}
	
	@Override
	protected ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithAnimation(effect);
	}
	
	@Override
	public final int getPixelY() {
		return (int) position.y;
	}
	
	@Override
	protected final void onRelease() {
		BattleEffects.freeSpellEffect(effect);
	}	
	
	@Override
	public final float getX() {
		return position.x;
	}
	@Override
	public final float getY() {
		return position.y;
	}
	@Override
	public final float getWidth() {
		// The light's box spans the radius twice: a radius of 20 gives 40 by 40.
		return position.getRadius() * 2;
	}
	@Override
	public final float getHeight() {
		return position.getRadius() * 2;
	}
	@Override
	public SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.MELEE;
	}
}
