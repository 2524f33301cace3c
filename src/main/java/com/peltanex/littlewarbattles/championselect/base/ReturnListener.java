/*
 * Click handler that showMessage attaches for any response code other than 0, 3 or 4. It removes
 * the popup table and unlocks input on the current screen's stage, leaving that screen in place.
 */
package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ReturnListener extends ClickListener {
	private MessagePopup popup;
	
	ReturnListener(MessagePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Remove our popup
		popup.popup.addAction(Actions.removeActor());
		popup.popup = null;
		popup.curr.stage.unlockInput();
	}
}
