package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Only flips and saves the "soundEnabled" preference. Whatever plays sounds reads it.
 */
final class SoundToggleListener extends ClickListener {
	
	SoundToggleListener(SettingsPanel panel) {
		
	}

	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		if (prefs.getBoolean("soundEnabled", true)) {
			prefs.putBoolean("soundEnabled", false);
		} else {
			prefs.putBoolean("soundEnabled", true);
		}
		prefs.flush();
	}
}
