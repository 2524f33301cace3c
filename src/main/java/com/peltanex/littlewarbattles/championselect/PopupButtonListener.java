package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listens for a click on the Ok/Confirm button and fires the popup's confirmation Activity,
 * then removes the popup.
 */
final class PopupButtonListener extends ClickListener {
	
	/** The NumberInputPopup to receive the click event processed. */
	private NumberInputPopup popup;
	
	/**
	 * Keeps the popup so a click can confirm it and remove it from its parent.
	 */
	PopupButtonListener(NumberInputPopup popup) {	
		this.popup = popup;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// onConfirm runs before remove(), so the popup is still on stage while the client reads
		// getValue().
		this.popup.onConfirm();
		this.popup.remove();
	}
}
