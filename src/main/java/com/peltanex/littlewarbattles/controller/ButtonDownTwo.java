/*
 * Press action that ControllerMapping stores under getButtonTwo's id; onButtonDown runs it, which
 * calls triggerSkill(2) on the HUD.
 */
package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

final class ButtonDownTwo implements Runnable {

	private BattleHud handler;

	ButtonDownTwo(ControllerMapping inMapping, BattleHud inHandler) {
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		this.handler.triggerSkill(2);
	}
}
