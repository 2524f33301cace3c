package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.controllers.GameController;
import com.peltanex.littlewarbattles.model.BattleWorld;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the shared lock while the game renders and while each incoming message is processed.
 */
public abstract class LockedSyncController extends GameController {

	protected Connection controller;

	public LockedSyncController(Connection connection, ReentrantLock lock) {
		this.controller = connection;
		this.lock = lock;
	}

	private ReentrantLock lock;

	@Override
	public final void render() {
		// This lock is released only in hide, so every render call must be paired with a hide
		// call.
		lock.lock();
	}

	@Override
	public void init(BattleWorld model, Connection connection) {
		super.init(model, controller); 
	}

	public final void processJson(JsonValue jsonValue) {
		// If processing throws, the unlock is skipped and the lock stays held.
		try {
			lock.lock();
			processMessage(jsonValue);
			lock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void processChars(char[] cc) {
		try {
			lock.lock();
			processRawMessage(cc);
			lock.unlock();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void hide() {
		lock.unlock();
	}
}
