/*
 * Click listener for the daily reward panel's cancel button: a click hides the panel, but only
 * while the panel's container is currently visible.
 */
package com.peltanex.littlewarbattles.ui.reward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelClickListener
        extends ClickListener {

    private DailyRewardPanel panel;

    CancelClickListener(DailyRewardPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (panel.container.isVisible()) {
            panel.hide();
        }
    }
}
