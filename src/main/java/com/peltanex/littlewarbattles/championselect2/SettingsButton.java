/*
 * Builds the two-state toggle button used on each settings row from skin drawables, and records a
 * region ratio that the row layout needs.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import app.battle.BattleEffects;

final class SettingsButton extends Button {

	/**
	 * The height to width ratio of the button graphics.
	 */
	private float baseWidth;

	public SettingsButton(Skin skin) {
		ButtonStyle style = new ButtonStyle();
		
		style.up = skin.getDrawable("menu_button_unchecked");
		style.down = skin.getDrawable("menu_button_unchecked_down");
		style.over = skin.getDrawable("menu_button_unchecked_over");
		// Separate checked drawables let the button show on or off, since each row's checked state
		// mirrors its preference.
		style.checked = skin.getDrawable("menu_button_checked");
		style.checkedOver = skin.getDrawable("menu_button_checked_over");
		
		setStyle(style);
		
		// This is the ratio of the unchecked drawable's region. SettingsPanel divides the row
		// height by it to get every button's width.
		baseWidth = BattleEffects.regionAspectRatio("menu_button_unchecked", skin);  
	}
	
	public final float getBaseWidth() {
		return baseWidth;
	}
}
