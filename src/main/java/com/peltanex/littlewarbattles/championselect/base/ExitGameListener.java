/*
 * Click handler that showMessage attaches for response code 4. A click ends the whole process with
 * exit status 0.
 */
package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitGameListener extends ClickListener {
	
	ExitGameListener(MessagePopup popup) {}	
		
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		System.exit(0);
	}
}
