package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Runnable that passes a release of the first mapped button on to the HUD
 */
final class ButtonUpOne implements Runnable {

	private BattleHud handler;

	ButtonUpOne(ControllerMapping inMapping, BattleHud inHandler) {
		// The mapping argument is not kept; only the HUD is needed.
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		// Releases skill 1, pairing with the press in ButtonDownOne.
		this.handler.releaseSkill(1);
	}
}
