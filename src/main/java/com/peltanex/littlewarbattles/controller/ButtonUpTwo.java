/*
 * Release action that ControllerMapping stores under getButtonTwo's id; onButtonUp runs it, which
 * calls releaseSkill(2) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonUpTwo implements Runnable {

	private BattleHud handler;

	ButtonUpTwo(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.releaseSkill(2);

	}
}
