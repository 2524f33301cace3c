/*
 * Flips the stored outline preference on click and reports the new value through a callback.
 * SettingsPanel passes that callback in from the toggleFade argument of SettingsMenu.createActors.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class OutlineToggleListener extends ClickListener {
	
	private ObjectCallback callback;
	
	
	OutlineToggleListener(SettingsPanel panel, ObjectCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void clicked(InputEvent event, float arg1, float arg2) {
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// Defaults to true when unset, so the first click stores and reports false.
		boolean outlineEnabled = prefs.getBoolean("outlineEnabled", true);
		prefs.putBoolean("outlineEnabled", !outlineEnabled);
		prefs.flush();
		
		// The callback receives the new state, the inverse of the value read above, wrapped as a
		// Boolean.
		callback.onObject(new Boolean(!outlineEnabled));
	}
}
