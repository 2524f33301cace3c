/*
 * Closes the delete popup without deleting anything; clearing popupOpen lets card touch-ups select
 * characters again.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissPopupListener extends ClickListener{
	private CharacterSelectScreen screen;

	DismissPopupListener(CharacterSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		screen.popupOpen = false;
		screen.popup.clear();
		screen.popup.remove();
		super.clicked(event, x, y);
	}
	
}
