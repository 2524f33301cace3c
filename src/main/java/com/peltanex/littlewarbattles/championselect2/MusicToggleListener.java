/*
 * Flips the stored music preference on click and applies it at once to both the game and the
 * ambient music managers.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerGame;

final class MusicToggleListener extends ClickListener {
	
	MusicToggleListener(SettingsPanel panel) {
		
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// A missing key counts as enabled, matching the default SettingsPanel shows. Disabling
		// stops both managers; enabling calls resetMusic on both rather than resuming playback.
		if (prefs.getBoolean("musicEnabled", true)) {
			prefs.putBoolean("musicEnabled", false);
			MusicManagerGame.getInstance().stopMusic();
			MusicManagerAmbient.getInstance().stopMusic();
			
		} else {
			prefs.putBoolean("musicEnabled", true);
			MusicManagerGame.getInstance().resetMusic();
			MusicManagerAmbient.getInstance().resetMusic();
		}
		// The flush persists the change only after both managers have been updated.
		prefs.flush();
	}
}
