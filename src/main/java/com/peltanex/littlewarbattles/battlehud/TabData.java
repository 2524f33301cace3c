package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/*
 * Data that is held in the user object of the Tab buttons and contains
 * the tab identifier used to check the type of the tab as well as the
 * indicator image used to display that a specific tab is active.
 */
final class TabData {
	public int tabId;
	public Image indicator;

	TabData(int tabId, Image indicator) {
		this.tabId = tabId;
		this.indicator = indicator;
	}
}
