/*
 * Timer task that runs the owner's flush cycle, sending a pending move under both locks.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.Timer;

final class FlushTask extends Timer.Task {

	private TimedSyncController owner;

	FlushTask(TimedSyncController timedControllerSend) {
		owner = timedControllerSend;
	}

	@Override
	public final void run() {
		owner.runFlushCycle();
	}
}
