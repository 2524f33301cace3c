/*
 * Release action that ControllerMapping stores under getButtonThree's id; onButtonUp runs it,
 * which calls releaseSkill(3) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonUpThree implements Runnable {

	private BattleHud handler;

	ButtonUpThree(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.releaseSkill(3);
	}
}
