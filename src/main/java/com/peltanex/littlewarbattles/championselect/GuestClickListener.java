/*
 * On a click, reuses or creates a guest identifier, plays a click sound, shows the loading popup
 * and connects as guest to the server named in the screen's server panel. The identifier lives in
 * the "prefs-guest" preferences, so later clicks reuse it.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Action listener for guest button
 */
final class GuestClickListener extends ClickListener {

	/** The login screen**/
	private LoginScreen screen;

	/**
	 * Listener constructor
	 * @param screen the LoginScreen instance
	 */
	GuestClickListener(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		Preferences preferences = Gdx.app.getPreferences("prefs-guest");
		String guestID;
		if (preferences.getBoolean("guest-exists", false)) {
			guestID = preferences.getString("guest-id", null);
		} else {
			preferences = Gdx.app.getPreferences("prefs-guest");
			StringBuilder guestBuilder = new StringBuilder();
			Random guestRand = new SecureRandom();
			int guestLen = 36;
			// Each of the 36 draws yields 97 to 122, always three digits, so the identifier is 108
			// decimal digits.
			for(int i = 0; i < guestLen; i++) {
				// Appends the number itself, not a character.
				guestBuilder.append(guestRand.nextInt(26) + 97);
			}
			guestID = guestBuilder.toString();
			preferences.putString("guest-id", guestID);
			preferences.putBoolean("guest-exists", true);
			// Writes the new identifier to storage; without it later sessions may not find it.
			preferences.flush();
		}
		SoundManagerUI.getInstance().playClickSoft();
		LoadingPopUpManager.getInstance().build();
		// The panel shows a server name, which is mapped back to its address here.
		String serverKey = screen.serverManager.getAddressByName(screen.serverPanel.getServerName());
		screen.loginGame.connect("guest", "", "2", screen.loginGame.getUiManager().getPlatformName(), serverKey, guestID);
	}

}
