/*
 * Confirms and then closes a NumberInputPopup when a key is released on the popup's input field,
 * just as PopupButtonListener does for the OK button.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PopupKeyListener extends ClickListener {

	private NumberInputPopup popup;
	
	PopupKeyListener(NumberInputPopup popup) {	
		this.popup = popup;
	}
	
	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		
		// Confirm the popup's input if enter (66) detected.
		if (keycode == 66) {
			popup.onConfirm();
			popup.remove();
		}
		
		// Returning false leaves the key event marked as unhandled.
		return false;
	}
}
