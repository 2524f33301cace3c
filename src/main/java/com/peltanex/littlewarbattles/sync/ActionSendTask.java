/*
 * Timer task that takes the owner's pending outgoing message and sends it over the owner's
 * connection.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.protocol.ProtocolMessage;

final class ActionSendTask extends Timer.Task {

	private TimedSyncController owner;

	ActionSendTask(TimedSyncController timedControllerSend) {
		owner = timedControllerSend;
	}

	@Override
	public final void run() {
		ProtocolMessage dataTakePackets = owner.takePackets();
		// A null result means nothing was queued, so that tick sends nothing.
		if (dataTakePackets != null) {
			owner.controller.sendPacket(dataTakePackets);
		}
	}
}
