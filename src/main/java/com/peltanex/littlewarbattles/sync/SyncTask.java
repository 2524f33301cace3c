/*
 * Timer task that runs the owner's send cycle, an init ping under the action lock.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.Timer;

final class SyncTask extends Timer.Task {

	private TimedSyncController owner;

	SyncTask(TimedSyncController timedControllerSend) {
		owner = timedControllerSend;
	}

	@Override
	public final void run() {
		owner.runSendCycle();
	}
}
