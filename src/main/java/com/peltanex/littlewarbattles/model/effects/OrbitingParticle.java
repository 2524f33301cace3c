/*
 * Wraps a ten-point effect from MapUtils whose alpha pulses and whose scale wobbles around three
 * quarters of a radius on each update. It starts disabled, so enable must be called before it
 * shows. move repositions and updates in one step, and dispose releases the effect, after which
 * update does nothing. Subclasses hook in through onUpdate, which runs after the color and scale
 * are applied.
 */
package com.peltanex.littlewarbattles.model.effects;

import app.battle.GameContext;
import app.battle.MapUtils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import java.util.Random;

public class OrbitingParticle implements ParticleControl {
	protected MapUtils effect;

	private float radius;
	private float spread;
	private float speed;
	private float wobble;
	private float phase;

	private float alphaSpeed;
	private float baseAlpha;
	private float angle;
	
	public OrbitingParticle(GameContext ctx, float x, float y, float zLevel, float spreadDistToJ, float speed, float wobble, Color pointColor, float alphaChange) {		
		// The zLevel argument is stored as the orbit radius and is also passed to the effect.
		this.radius = zLevel;
		this.spread = spreadDistToJ;
		this.speed = speed;
		this.wobble = wobble;
		
		this.baseAlpha = pointColor.a;
		this.alphaSpeed = alphaChange;
		
		Random rand = new Random();
		// A random starting phase keeps particles created together from wobbling in step.
		this.phase = rand.nextFloat() * 6.32f;
		this.angle = 0.0f;
		
		int pointCount = 10;
		effect = new MapUtils(ctx, pointCount, pointColor, zLevel, x, y);
		effect.setAdditive(false);
		effect.setLooping(true);
		effect.setAutoUpdate(true);
		effect.setAutoFade(true);
		effect.setEnabled(false);
	}
	
	@Override
	public final void update() {
		if (effect != null) {
			Color color = effect.getColor();
			
			angle += alphaSpeed;
			angle = angle % 6.32f;
			
			
			float alphaRange = 0.75f;
			float alphaOffset = 0.25f;		
			
			// Alpha is 0.25 plus baseAlpha × 0.75 × cos²(angle); with a baseAlpha of 1 it swings
			// between 0.25 and 1.0.
			color.a = alphaOffset + (baseAlpha * alphaRange * MathUtils.cos(angle) * MathUtils.cos(angle));
			effect.setColor(color);
						
			phase += speed;
			if (phase > 6.32f) {
				phase = phase - 6.32f;
			}
			
			float wobbleDistance = (float) Math.sin(phase) * this.radius / 12f;
			
			// Restrain noise (wobble) to the radius
			float distance = wobbleDistance + 3f * this.radius / 4f + MathUtils.random() * this.spread * this.wobble;
			effect.setScale(distance);
			effect.update();	
			
			// This runs last so subclasses can overwrite the color after the alpha has been set.
			onUpdate();
		}
	}
	
	protected void onUpdate() {}
	
	@Override
	public final void move(float stateTime, float x, float y) {
		this.effect.setPosition(x, y);
		this.update();
	}
	
	@Override
	public final void enable() {
		this.effect.setEnabled(true);
	}
	
	@Override
	public final void disable() {
		this.effect.setEnabled(false);
	}
	
	@Override
	public final void dispose() {
		if (effect != null) {
			effect.dispose();
			effect.setEnabled(false);
			effect = null;
		}
	}
}
