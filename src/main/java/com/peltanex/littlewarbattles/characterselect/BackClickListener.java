/*
 * Handles the back button: it plays the soft click, logs out through the screen's controller, then
 * advances the session, in that order.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackClickListener extends ClickListener{
	private AccountPanel                panel;

	BackClickListener(AccountPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		CharacterSelectScreen.playSoftClick();
		panel.screen.controller.logout();
		panel.session.advance();
	}
}
