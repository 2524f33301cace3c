package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.utils.Timer;

/*
 * Scheduled after the chat history is hidden; clears the panel's
 * suppressFade flag so new messages show the panel again.
 */
final class ClearFlagTask extends Timer.Task {
	private ChatPanel panel;
	
	ClearFlagTask(ChatPanel panel) {
		super();
		this.panel = panel;
	}
	
	@Override
	public final void run() {
		panel.suppressFade = false;
	}
}
