package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/*
 * Listens for the switching between tabs and shows the indicator of the
 * checked tab while hiding the others.
 */
final class TabSwitchListener extends ClickListener {
	private ChatPanel panel;

	TabSwitchListener(ChatPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Hide every tab's indicator
		for (Object obj : panel.tabButtons) {
			Button btn = (Button) obj;
			((TabData) btn.getUserObject()).indicator.setVisible(false);
		}

		// Show the checked tab's indicator
		((TabData) panel.tabGroup.getChecked().getUserObject()).indicator.setVisible(true);
	}

}
