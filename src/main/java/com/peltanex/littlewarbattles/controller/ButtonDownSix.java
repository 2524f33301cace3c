/*
 * Press action that ControllerMapping stores under getButtonSix's id; onButtonDown runs it, which
 * calls triggerSkill(6) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonDownSix implements Runnable {

	private BattleHud handler;

	ButtonDownSix(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.triggerSkill(6);
	}
}
