/*
 * Click listener that resets the HUD's auto attack.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener extends ClickListener {
	
	private BattleHud hud;

	ResetClickListener(BattleHud hud) {
		this.hud = hud;
	}
	
	public final void clicked(InputEvent event, float x, float y) {
		hud.resetAutoAttack();
	}

}
