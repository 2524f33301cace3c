/*
 * Toggles the settings panel: a click hides it through reset when it is visible, and otherwise
 * shows it through showMenu.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MenuToggleListener extends ClickListener {
	
	private SettingsMenu menu;
	
	MenuToggleListener(final SettingsMenu menu) {
		this.menu = menu;
	}
	

	@Override
	public final void clicked(InputEvent event, float x, float y) {

		// Reads SettingsMenu's package field directly, so createActors must have run before the
		// first click.
		if (menu.settingsPanel.isVisible()) {
			menu.reset();
		} else {
			menu.showMenu();
		}
	}
}
