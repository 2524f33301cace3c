/*
 * Press action that ControllerMapping stores under getButtonThree's id; onButtonDown runs it,
 * which calls triggerSkill(3) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonDownThree implements Runnable {

	private BattleHud handler;

	ButtonDownThree(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.triggerSkill(3);
	}
}
