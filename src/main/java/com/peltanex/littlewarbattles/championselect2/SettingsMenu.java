/*
 * Adapts the settings panel to the ClickableActorPanel interface. It owns the MenuToggleListener
 * that opens and closes the panel, and hands out the panel as its single actor. Because
 * createActors creates the panel, it must be called before reset, showMenu, setOnClick or
 * addOnClick, which all use it.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.battlehud.ClickableActorPanel;
import com.peltanex.littlewarbattles.util.ObjectCallback;

public final class SettingsMenu implements ClickableActorPanel {
	
	private Skin skin;
	
	SettingsPanel settingsPanel;
	
	private ClickListener toggleListener;
	
	
	public SettingsMenu(Skin skin) {
		this.skin = skin;
		
		toggleListener = new MenuToggleListener(this);
	}

	
	@Override
	public final ClickListener getClickListener() {
		return toggleListener;
	}


	@Override
	public final void setOnClick(ClickListener clickListener) {
		// Routes the supplied listener to the logout button row.
		settingsPanel.addLogoutListener(clickListener);
	}
	
	@Override
	public final Actor[] createActors(float stageWidth, float stageHeight, ObjectCallback toggleFade) {
		settingsPanel = new SettingsPanel(skin, stageWidth, stageHeight, toggleFade);
		settingsPanel.setVisible(false);

		return new Actor[] { settingsPanel };
	}


	@Override
	public final void reset() {
		settingsPanel.setVisible(false);
	}

	@Override
	public final void addOnClick(ClickListener onClick) {
		// Routes the supplied listener to the exit button, so addOnClick and setOnClick target
		// different rows.
		settingsPanel.addExitListener(onClick);
	}
	
	public final void showMenu() {
		settingsPanel.setVisible(true);
		// Moving the panel to the end of its parent's children draws it above its sibling actors.
		settingsPanel.toFront();
	}
}
