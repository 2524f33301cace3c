package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;

/*
 * Listens for clicks on the history button, hiding the chat history
 * and keeping new messages from showing it again until the scheduled
 * task clears the flag.
 */
final class HideChatListener extends ClickListener {
	private ChatPanel panel;
	
	HideChatListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.hideChat();
		
		panel.suppressFade = true;
		Timer.schedule(new ClearFlagTask(panel), 0.28f);
		
		super.clicked(event, x, y);
	}
}
