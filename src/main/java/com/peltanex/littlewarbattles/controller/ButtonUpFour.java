/*
 * Release action that ControllerMapping stores under getButtonFour's id; onButtonUp runs it, which
 * calls releaseSkill(4) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonUpFour implements Runnable {

	private BattleHud handler;

	ButtonUpFour(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.releaseSkill(4);
	}
}
