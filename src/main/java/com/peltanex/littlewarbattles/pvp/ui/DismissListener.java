/*
 * Hides the panel and clears its selected mode when the cancel icon is clicked.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DismissListener extends ClickListener {
    private PvpController owner;

    DismissListener(PvpController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Clicks while the panel is hidden are ignored.
        if (owner.panel.isVisible()) {
            owner.reset();
        }
    }
}
