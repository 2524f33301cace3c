/*
 * Switches the application between fullscreen and windowed mode on click. SettingsPanel attaches
 * this listener only when running on desktop.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics.DisplayMode;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FullscreenToggleListener  extends ClickListener {
	
	FullscreenToggleListener(SettingsPanel panel) {
		
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Boolean windowed = Gdx.graphics.isFullscreen();
		DisplayMode mode = Gdx.graphics.getDisplayMode();
		
		// When currently fullscreen, the app leaves it for a window four fifths the size of the
		// display mode, so 1920x1080 gives 1536x864. Otherwise it enters fullscreen at the current
		// display mode.
		if (windowed) {
			Gdx.graphics.setWindowedMode(mode.width * 4 / 5, mode.height * 4 / 5);
			
		} else {
			Gdx.graphics.setFullscreenMode(mode);
		}
		
	}
}
