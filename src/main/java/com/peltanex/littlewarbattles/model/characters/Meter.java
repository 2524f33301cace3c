/*
 * Holds a movement speed that starts at 54 and tells its interpolator listener to start when speed
 * goes above 54 and to stop on reset; setListener must run before either call.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.peltanex.littlewarbattles.model.characters.interpolation.Interpolator;

public final class Meter {

	private float baseSpeed = 54.0f;
	
	public float speed = baseSpeed;
	
	private Interpolator listener;

	Meter() {
	
	}
	
	public final void reset() {
		
		this.speed = baseSpeed;
		listener.stop();
		
	}
	
	public final void setSpeed(final float speed) {
		
		this.speed = speed;
		
		if (this.speed > 54) {
			listener.start();
		}
		
	}

	public final void setListener(final Interpolator strategy) {
		this.listener = strategy;
	}
	
}
