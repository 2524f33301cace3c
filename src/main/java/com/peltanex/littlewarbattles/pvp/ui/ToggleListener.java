/*
 * Handles clicks on both the tab button and the expanded clock button, which share one instance.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleListener extends ClickListener {
    private PvpController owner;

    ToggleListener(PvpController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Collapse when expanded, otherwise toggle the panel
        if (owner.button.isExpanded()) {
            owner.collapseButton();
            // Collapsing tells the screen to start again; opening the panel through openPanel
            // tells it to stop.
            owner.screen.onStart();
        } else if (owner.panel.isVisible()) {
            owner.reset();
        } else {
            owner.openPanel();
        }
    }
}
