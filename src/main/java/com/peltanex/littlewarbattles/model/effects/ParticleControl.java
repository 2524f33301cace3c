/*
 * Common controls for a particle effect: per-frame update, repositioning, showing, hiding and
 * release.
 */
package com.peltanex.littlewarbattles.model.effects;

public interface ParticleControl {
	void update();
	void move(float delta, float x, float y);
	void enable();
	void disable();
	void dispose();
}
