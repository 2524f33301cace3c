/*
 * Opens a fixed video-channel address through Gdx.net on touch-up of the YouTube button. It does
 * not check the release position, and the panel argument is not stored.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class YoutubeClickListener extends ClickListener{
	YoutubeClickListener(AccountPanel panel){}
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		Gdx.net.openURI("https://video.example/user/channel"); 
		super.touchUp(event, x, y, pointer, button);
	}
}
