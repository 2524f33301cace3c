/*
 * When a ServerButton is clicked, shows that server's name on the LoginScreen and saves its
 * address in preferences as the last server chosen.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ServerButtonClickListener extends ClickListener {

	private ServerButton button;
	
	ServerButtonClickListener(ServerButton button, ServerListPanel list) {
		
		this.button = button;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// Set the name on the GUI.
		this.button.list.selectionHandler.setServerName(this.button.nameLabel.getText().toString());
		
		// Save off as the last server chosen.
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		// The address is looked up by the label's text, and getAddressByName returns null when no
		// profile has that name; flush writes the change to storage.
		prefs.putString("lastServer", this.button.list.getAddressByName(this.button.nameLabel.getText().toString()));
		prefs.flush();		
	}
}
