/*
 * Projectile spell that flies from the caster toward a target, re-aiming each frame, or along the
 * caster's facing when there is no target. It has two particle bodies: the flight effect, rotated
 * once to the launch angle, and the impact effect, which takes over once reachedTarget is set.
 * reachedTarget is set on the update after finished turns true, whether by timeout or by closing
 * on the target when the dispose behaviour allows. onInteractTriggered also sets it. The spell is
 * marked disposed when the impact effect completes.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.geometry.Footprint;
import com.peltanex.littlewarbattles.model.geometry.RotatedFootprint;
import com.peltanex.littlewarbattles.util.GameUtils;

/**
 * Fired projectile spell
 */
public abstract class BaseSpellRange extends BaseSpell{

	/**
	 * Each update moves the projectile speed × dt × 1000 units.
	 */
	private float speed;
	/**
	 * Projectile footprint; its center is the spell's position for movement, drawing and the
	 * light.
	 */
	private Footprint motion2;
	private BattleCharacter target;
	private boolean reachedTarget;
	private float initialAngle;
	private float angle;
	/**
	 * Impact body, which is also what the completion behaviour watches.
	 */
	private ParticleEffectPool.PooledEffect rangeEffect;
	
	public BaseSpellRange(RangeSpellData model,
						  ParticleEffectPool.PooledEffect spellEffect,
						  ParticleEffectPool.PooledEffect rangeEffect,
						  GameContext context) {
		super(model.spellData, spellEffect);
		// Must be stored before initBehaviours, because createCompletionBehaviour wraps it.
		this.rangeEffect = rangeEffect;
		
		initBehaviours();
								
		this.speed = model.aimSpeed;
		this.motion2 = new RotatedFootprint(model.spellData.primaryModel.position.getX(),
				model.spellData.primaryModel.position.getY());
		// attach reads getX, getY, getWidth and getHeight from this footprint, so it is laid out
		// first.
		this.motion2.layout(model.minRange, model.maxRange, model.spellData.cost);
		this.attach(context);		
		
		this.target = model.spellData.secondaryModel;
		if (this.target != null) {
			updateAimAngle();
		} else {
			// Without a target, the projectile keeps this angle for its whole flight.
			angle = GameUtils.getDirectionAngle(caster.direction);
		}
		
		// Kept so that onRelease can rotate the emitters back by the same amount.
		this.initialAngle = angle;
		applyRotation(angle);
	}	
    
    @Override
    protected int getAnimationId() {
        return 2;
    }

    /**
     * Rotate the spell effect using the orientation.
     * We do this by rotating each particle emitter
     * and rotating the xyOffset so that it emits from the correct point
     */
	private void applyRotation(float orientation) {		
		// Rotates every emitter and turns its (x, y) offset by the given angle. For
		// example, an x offset of 10 at 90° becomes (0, 10).
		for(ParticleEmitter emitter : effect.getEmitters()) {
			// setHigh writes both ends of the high rotation range, giving each emitter a fixed
			// rotation of highMax plus orientation.
			emitter.getRotation().setHigh(emitter.getRotation().getHighMax() + orientation);
			// Only the low minimum of each offset is read, and setLow then writes the rotated
			// value to both ends of the low range.
			float x = emitter.getXOffsetValue().getLowMin();
			float y = emitter.getYOffsetValue().getLowMin();
			double rad = Math.toRadians(orientation);
			float newX = (float) (x * Math.cos(rad) - y * Math.sin(rad));			
			emitter.getXOffsetValue().setLow(newX, newX);
			float newY = (float) (x * Math.sin(rad) + y * Math.cos(rad));
			emitter.getYOffsetValue().setLow(newY, newY);
			emitter.update(0);
		}
	}
    
    /**
     * Aims at the target's current position.
     */
    private void updateAimAngle() {
    	// atan2(dy, dx) converted to degrees. A target 10 right and 10 above the center gives 45;
    	// one directly below gives -90.
    	angle = (float) Math.toDegrees(Math.atan2(target.position.getY() - motion2.getCenterY(),
    			target.position.getX() - motion2.getCenterX()));
    }	
	
	@Override
	protected final ICompletionBehaviour createCompletionBehaviour() {
		return new CompleteWithAnimation(rangeEffect);
	}

	@Override
	public final void onCollide(BattleCharacter target) {
		// This only applies the effects; leaving flight is handled by onInteractTriggered or by
		// the distance check.
		applyInteractions(this.caster, target);		
	}	
	
	@Override
	protected final void updateEffect(float dt) {
		// Impact phase: only the impact effect advances, and the projectile no longer moves.
		if(reachedTarget) {
			rangeEffect.update(dt);
			if(completionBehaviour.isComplete()) {
				disposed = true;
			}
			return;
		}
		else {
			effect.update(dt);
		}
		
		// Reaching finished switches to the impact phase from the next update on; in this update
		// the projectile does not move.
		if(finished) {
			if (!reachedTarget) {
				reachedTarget = true;
			}
			return;
		}
		
		if (target != null) {
			updateAimAngle();
		}
		
		// Example: speed 0.5 and dt 0.016 give 8 units, so at angle 90 the center moves 8 along y
		// and about 0 along x.
		float travelNorth = this.speed * dt * 1000;
		this.motion2.setCenter(this.motion2.getCenterX() + travelNorth * ((float)Math.cos(Math.toRadians(angle))),
    						   this.motion2.getCenterY() + travelNorth *((float)Math.sin(Math.toRadians(angle))));
		
		if(target != null) {
			// The distance is squared, so the threshold 10 means within about 3.16 units of the
			// target's position. Getting that close ends the flight only when shouldDispose is
			// true; otherwise the projectile flies on until its duration is exceeded.
			float dist2 = (motion2.getCenterX() - target.position.getX())*(motion2.getCenterX() - target.position.getX()) +
						(motion2.getCenterY() - target.position.getY())*(motion2.getCenterY() - target.position.getY());
			if (dist2 < 10){
				if (disposeBehaviour.shouldDispose()) {
					finished = true;
				}
			}
		}
	}

	@Override
	public final void render(SpriteBatch batch, float dt) {
		// The impact effect is drawn at the projectile's last center.
		if(reachedTarget) {
			rangeEffect.setPosition(motion2.getCenterX(), motion2.getCenterY());
			rangeEffect.draw(batch);
		}else {		
			effect.setPosition(motion2.getCenterX(), motion2.getCenterY());
			effect.draw(batch);
		}
		
	}
	@Override
	public final int getPixelY() {
		// The cast truncates toward zero, so 12.9 becomes 12.
		return (int) motion2.getCenterY();
	}	
	
	@Override
	protected final void onRelease() {
		// Rotates the flight emitters back by the launch angle the constructor applied, then
		// returns the impact effect through freeSkillEffect.
		applyRotation(-initialAngle);
		BattleEffects.freeSkillEffect(rangeEffect);
	}
	@Override
	public final float getX() {
		return motion2.getCenterX();
	}
	@Override
	public final float getY() {
		return motion2.getCenterY();
	}
	@Override
	public final float getWidth() {
		return motion2.getWidth();
	}
	@Override
	public final float getHeight() {
		return motion2.getHeight();
	}	
	@Override
	public SOUNDGROUP getSoundGroup() {
		return SOUNDGROUP.RANGE;
	}
	@Override
	public final void onInteractTriggered() {
		if (!reachedTarget) {
			reachedTarget = true;
		}
	}
}
