/*
 * Flips the stored interpolation preference on click. It then has CharacterFactory reset its
 * interpolation and posts a translated PleaseReload message through GameInformationManager.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.hud.messages.GameInformationManager;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class InterpolationToggleListener extends ClickListener {
	
	
	InterpolationToggleListener(SettingsPanel panel) {
		
	}

	@Override
	public final void clicked(InputEvent event, float arg1, float arg2) {
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// With no stored value, the current CharacterFactory setting serves as the default.
		// SettingsPanel uses the same default for the button's checked state, so the first click
		// inverts whatever is in effect.
		boolean interpolationEnabled = prefs.getBoolean("interpolationEnabled", CharacterFactory.getInstance().isInterpolationEnabled());
		prefs.putBoolean("interpolationEnabled", !interpolationEnabled);
		prefs.flush();
		
		// This runs after the flush, so the new value is already stored when the reset happens.
		CharacterFactory.getInstance().resetInterpolation();
		
		GameInformationManager.getInstance().send(Translations.getInstance().translate(Message.PleaseReload));
	}
}
