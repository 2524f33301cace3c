package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Runnable that passes a press of the first mapped button on to the HUD
 */
final class ButtonDownOne implements Runnable {

	/**
	 * The actual UI component who will handle this button press
	 */
	private BattleHud handler;

	/**
	 * Constructor to hold the handler for the button press
	 * 
	 * @param inMapping the mapping this runnable belongs to
	 * @param inHandler the HUD that handles the press
	 */
	ButtonDownOne(ControllerMapping inMapping, BattleHud inHandler) {
		// The mapping argument is not kept; only the HUD is needed to trigger the skill.
		this.handler = inHandler;
	}

	@Override
	public final void run() {
		// Skill number 1 is passed to the HUD on every press of the mapped button.
		this.handler.triggerSkill(1);
	}
}
