/*
 * Flips the stored chat-sound preference on each click. It uses the same shared preferences file
 * and key that SettingsPanel reads to set the button's initial checked state.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChatSoundToggleListener extends ClickListener {
	
	ChatSoundToggleListener(SettingsPanel panel) {
		
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// A missing key reads as true, so the first click ever stores false. The flush then writes
		// the change to storage.
		if (prefs.getBoolean("chatSoundEnabled", true)) {
			prefs.putBoolean("chatSoundEnabled", false);
		} else {
			prefs.putBoolean("chatSoundEnabled", true);
		}
		prefs.flush();
	}
}
