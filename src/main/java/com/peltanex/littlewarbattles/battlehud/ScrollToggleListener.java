package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * Listens to clicks on the chat control icons and toggles the display
 * of the chat panel accordingly. 
 */
final class ScrollToggleListener extends ClickListener {
	private ChatPanel panel;
	
	ScrollToggleListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if (panel.messageScroll.isVisible()) {
			panel.hideChat();
		} else {
			panel.showPanel();
		}
	}
}
