/*
 * Concrete sender that, when shown, starts its three repeating timer tasks and forwards each of
 * the three chat kinds to the connection's matching send method.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.connection.Connection;

import java.util.concurrent.locks.ReentrantLock;

public final class TimedSyncController extends ThreadSafeSyncSender {

	public TimedSyncController(Connection connection, ReentrantLock lock) {
		super(connection, lock);
	}

	@Override
	public final void show() {
		// Arguments are delay then interval in seconds: packets drain every millisecond after 0.1
		// s, pings every second and flushes every 50 ms after 0.2 s; a second show schedules
		// another set.
		Timer.schedule(new ActionSendTask(this), 0.1f, 0.001f);
		Timer.schedule(new SyncTask(this), 0.2f, 1f);
		Timer.schedule(new FlushTask(this), 0.2f, 0.05f);
	}

	@Override
	public final void sendChatMessage(String s) {
		controller.sendBrokerChat(s);
	}

	@Override
	public final void sendServerMessage(String s) {
		controller.sendChat(s);
	}

	@Override
	public final void sendTradeMessage(String s) {
		controller.sendTeamChat(s);
	}

}
