/*
 * Process-wide ChatSink that forwards every send and createActors call to whichever sink was last
 * given to setDelegate, with getInstance creating the single instance lazily on first use.
 * setDelegate must run before either forwarded call, since both use the delegate without a null
 * check.
 */
package com.peltanex.littlewarbattles.hud.messages;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.battlehud.ChatSink;
import com.peltanex.littlewarbattles.util.Logger2;

public final class GameInformationManager implements ChatSink {
	
	
	private static GameInformationManager instance = null;
	private ChatSink delegate;
	
	private GameInformationManager() {
		Logger2.getInstance().log("Instanciating GameInformationManager");
	}

	public static GameInformationManager getInstance() {
		if (GameInformationManager.instance == null) {
			GameInformationManager.instance = new GameInformationManager();
		}
		return GameInformationManager.instance;
	}

	public final void setDelegate(ChatSink chatSink) {
		this.delegate = chatSink;
	}

	@Override
	public final void send(String message) {
		this.delegate.send(message);
	}

	@Override
	public final Actor[] createActors(float width, float height) {
		return this.delegate.createActors(width, height);
	}


}
