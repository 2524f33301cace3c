/*
 * Routes Boolean messages from the battle HUD to the owning GameScreen's MapRenderer, switching
 * outlining on or off.
 */
package com.peltanex.littlewarbattles.maprender;

import com.peltanex.littlewarbattles.util.ObjectCallback;

final class ToggleListener implements ObjectCallback {
	private GameScreen owner;

	ToggleListener(GameScreen screen) {
		this.owner = screen;
	}

	@Override
	public void onObject(final Object message) {
		final Boolean cond = (Boolean)message;
		this.owner.mapRenderer.setOutlineEnabled(cond.booleanValue());
	}
}
