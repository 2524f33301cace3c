/*
 * Shows the translated level-20 message at most once while the stored flag persists. It checks for
 * level 20 or higher, reads the flag from the littlewaronline preferences, and shows the popup
 * through ErrorPopUpManager with the "lvl20" tag.
 */
package com.peltanex.littlewarbattles.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.peltanex.littlewarbattles.championselect.ErrorPopUpManager;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class PopupHelper {
	public static void maybeShowLevel20Popup(int betaVersionLevel){
		if (betaVersionLevel >= 20 ){
			Preferences prefs = Gdx.app.getPreferences("littlewaronline");
			boolean hasDisplayedPopUpLvl20 = prefs.getBoolean("hasDisplayedPopUpLvl20", false);
			if (hasDisplayedPopUpLvl20 == false){
				Translations tl = Translations.getInstance();
             	String popupmessage = tl.translate(Message.PopupLevel20);
             	Preferences p = Gdx.app.getPreferences("littlewaronline");
             	ErrorPopUpManager.getInstance().showError(popupmessage, "lvl20");
             	// The flag is written only after showError returns. flush makes it persist, so
             	// later calls skip the popup.
             	p.putBoolean("hasDisplayedPopUpLvl20", true);
             	p.flush();
			}
		}
		
	}
}
