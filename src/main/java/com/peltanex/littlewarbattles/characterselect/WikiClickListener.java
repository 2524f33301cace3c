/*
 * Opens a fixed web address through Gdx.net on touch-up of the wiki button. It does not check
 * where the pointer was released, and the panel argument is unused.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WikiClickListener extends ClickListener{
	WikiClickListener(AccountPanel panel){}


	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Gdx.net.openURI("https://wiki.example/"); 
		super.touchUp(event, x, y, pointer, button);
	}
}
