/*
 * Opens a fixed web address through Gdx.net on touch-up of the Reddit button. It does this whether
 * or not the pointer is still over the button; the panel argument is not kept.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RedditClickListener extends ClickListener{
	RedditClickListener(AccountPanel panel){}


	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Gdx.net.openURI("https://forum.example/r/game/"); 
		super.touchUp(event, x, y, pointer, button);
	}
	
	
}
