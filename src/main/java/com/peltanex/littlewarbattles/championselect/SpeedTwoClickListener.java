/*
 * Click listener that sends a select-drop command with the value 2.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SpeedTwoClickListener extends ClickListener {

	private BattleHud hud;

	SpeedTwoClickListener(BattleHud hud) {
		this.hud = hud;
	}
	
	public final void clicked(InputEvent event, float x, float y) {
		// Sends the value 2 as a byte on each click, with no check of the current state.
		hud.commandSender.sendSelectDrop((byte) 2);
		
	}
}
