/*
 * Timer task that CreateClickListener schedules 1.5 seconds after a creation request; it clears
 * actionPending so clicks are accepted again.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.utils.Timer.Task;

final class ResetClickGuardTask extends Task{
	private CharacterSelectScreen     screen;

	ResetClickGuardTask(CharacterSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.actionPending = false;
	}
	
}
