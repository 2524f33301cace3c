/*
 * Click handler that showMessage attaches for response codes 0 and 3. It queues removal of the
 * popup table through the stage, clears the popup's table reference, and then calls advance() on
 * the current screen.
 */
package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.util.Logger2;

final class CloseScreenListener extends ClickListener {
	
	private MessagePopup popup;
	
	CloseScreenListener(MessagePopup popup) {
		this.popup = popup;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		popup.stage.addAction(Actions.removeActor(popup.popup));
		popup.popup = null;
		if (popup.curr == null) {
			Logger2.getInstance().log("Screen is NULL");
		}
		popup.curr.advance();
		
	}
}
