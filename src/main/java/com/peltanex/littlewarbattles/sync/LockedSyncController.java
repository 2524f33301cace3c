/*
 * Base controller that orders message processing against rendering through one lock supplied by
 * the caller: render acquires it, hide releases it, and each processJson or processChars call
 * holds it for a single message. Exceptions thrown while processing are printed and swallowed.
 */
package com.peltanex.littlewarbattles.sync;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.controllers.GameController;
import com.peltanex.littlewarbattles.model.BattleWorld;

import java.util.concurrent.locks.ReentrantLock;

public abstract class LockedSyncController extends GameController {

	protected Connection controller;

	public LockedSyncController(Connection connection, ReentrantLock lock) {
		this.controller = connection;
		this.lock = lock;
	}

	private ReentrantLock lock;

	/**
	 * Each render must be followed by hide on the same thread, because ReentrantLock throws
	 * IllegalMonitorStateException when another thread unlocks it.
	 */
	@Override
	public final void render() {
		lock.lock();
	}

	@Override
	public void init(BattleWorld model, Connection connection) {
		super.init(model, controller); 
	}

	public final void processJson(JsonValue jsonValue) {
		// The lock is released even if processing throws.
		lock.lock();
		try {
			processMessage(jsonValue);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	public final void processChars(char[] cc) {
		lock.lock();
		try {
			processRawMessage(cc);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final void hide() {
		lock.unlock();
	}
}
