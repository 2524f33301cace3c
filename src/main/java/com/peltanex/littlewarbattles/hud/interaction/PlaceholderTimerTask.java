package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * A timer task that does nothing when run.
 */
final class PlaceholderTimerTask extends Task {
	// Reference to the manager that created this task
	private TooltipConfig manager;

	/**
	 * Creates a new PlaceholderTimerTask associated with the specified manager.
	 *
	 * @param manager The TooltipConfig instance that owns this task
	 */
	PlaceholderTimerTask(TooltipConfig manager) {
		// Store reference to the owning manager
		this.manager = manager;
	}

	/**
	 * Executes the timer task.
	 * This implementation does nothing.
	 */
	@Override
	public final void run() {
	}
}
