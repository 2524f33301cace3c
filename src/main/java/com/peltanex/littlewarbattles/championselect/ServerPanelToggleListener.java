/*
 * Toggles a ServerListPanel between shown and hidden on each click, based on whether the target is
 * visible.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ServerPanelToggleListener extends ClickListener {
	
	private ServerListPanel panel;
	private ServerListPanel target;
	
	ServerPanelToggleListener(ServerListPanel panel, ServerListPanel target) {
		
		this.panel = panel;
		this.target = target;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		
		// Toggle hide / show based on current state.
		if (this.target.isVisible()) {
			// hide sets the panel invisible only after its fade ends, so a click during that fade
			// calls hide again.
			this.panel.hide(0.5f);
		}
		else {
			this.panel.show(0.50f);	
		}
	}
}
