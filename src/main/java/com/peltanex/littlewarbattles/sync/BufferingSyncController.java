/*
 * Receives network messages and hands them to the base class's shared-lock processing, except
 * while isTeleporting() reports true, when they are held in a MessageCollector. prepareTeleport
 * replays the held messages, clears the active flag, then runs queued tasks between render and
 * hide so they hold the shared lock. A second lock, teleportLock, orders buffering against the
 * replay so that no message falls between them.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.connection.MessageCollector;
import com.peltanex.littlewarbattles.connection.MessageListener;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.concurrent.locks.ReentrantLock;

public final class BufferingSyncController extends LockedSyncController implements
		MessageListener {
	private MessageCollector pendingMessages;
	private ReentrantLock teleportLock;

	public BufferingSyncController(Connection connection, ReentrantLock lock) {
		super(connection, lock);

		// Registering as the connection's listener routes incoming messages to onJson and onRaw.
		controller.setListener(this);
		pendingMessages = new MessageCollector();
		teleportLock = new ReentrantLock();
	}

	@Override
	public final void show() {
	}

	@Override
	public final void onJson(JsonValue jsonValue) {
		// The teleport check is repeated under the lock, so a message is either buffered before
		// the replay or processed directly.
		if (isTeleporting()) {
			Logger2.getInstance().log("JSON Messsage while teleporting");
			teleportLock.lock();
			if (isTeleporting()) {
				pendingMessages.onJson(jsonValue);
			} else {
				processJson(jsonValue);
			}
			teleportLock.unlock();
		} else {
			processJson(jsonValue);
		}
	}

	@Override
	public final void init(BattleWorld model, Connection connection) {
		// Passes the connection from the constructor, not the argument, to the base initialiser.
		super.init(model, controller);
	}

	@Override
	public final void onRaw(char[] cc) {
		// Same double check as onJson, for raw character messages.
		if (isTeleporting()) {
			Logger2.getInstance().log("Messsage while teleporting");
			teleportLock.lock();
			if (isTeleporting()) {
				pendingMessages.onRaw(cc);
			} else {
				processChars(cc);
			}
			teleportLock.unlock();
		} else {
			processChars(cc);
		}
	}

	@Override
	public final void prepareTeleport() {
		Logger2.getInstance().log("On teleport Done");

		teleportLock.lock();
		Logger2.getInstance().log("READING MESSAGES");
		// Raw messages are replayed before JSON ones, so order is kept within each list but not
		// across the two kinds.
		for (char[] raw : pendingMessages.rawMessages) {
			processChars(raw);
		}
		pendingMessages.rawMessages.clear();

		for (JsonValue json : pendingMessages.jsonMessages) {
			processJson(json);
		}
		pendingMessages.jsonMessages.clear();
		// Cleared before the unlock, so a message that waited for the replay is processed, not
		// buffered again.
		active = false;
		teleportLock.unlock();

		// render takes the shared lock and hide releases it, so queued tasks run under it and the
		// finally releases it even if a task throws.
		try {
			render();
			try {
				taskQueue.runAll();
			} finally {
				hide();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
