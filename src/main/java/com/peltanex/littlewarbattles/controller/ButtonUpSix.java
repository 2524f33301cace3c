/*
 * Release action that ControllerMapping stores under getButtonSix's id; onButtonUp runs it, which
 * calls releaseSkill(6) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonUpSix implements Runnable {

	private BattleHud handler;

	ButtonUpSix(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.releaseSkill(6);
	}
}
