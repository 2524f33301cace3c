/*
 * Every ParticleControl method has an empty body, so this effect can be updated, moved, toggled or
 * disposed any number of times, in any order, with no effect.
 */
package com.peltanex.littlewarbattles.model.effects;

/**
 * Light effect that does nothing, used where no light is wanted (light id -1).
 */
public final class EmptyLightEffect implements ParticleControl {

	public EmptyLightEffect() {
	}

	@Override
	public final void update() {}

	@Override
	public final void move(float delta, float x, float y) {}

	@Override
	public final void enable() {}

	@Override
	public final void disable() {}

	@Override
	public final void dispose() {}
}
