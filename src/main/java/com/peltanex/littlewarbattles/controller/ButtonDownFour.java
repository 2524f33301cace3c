/*
 * Press action that ControllerMapping stores under getButtonFour's id; onButtonDown runs it, which
 * calls triggerSkill(4) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonDownFour implements Runnable {

	private BattleHud handler;

	ButtonDownFour(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.triggerSkill(4);
	}
}
