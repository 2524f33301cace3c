/*
 * Click listener for the claim button: each click hides the daily reward panel and then asks the
 * panel's stored callback to play the gold sound.
 */
package com.peltanex.littlewarbattles.ui.reward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClaimClickListener
        extends ClickListener {

    private DailyRewardPanel panel;

    ClaimClickListener(DailyRewardPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.hide();
        panel.rewardCallback.playGoldSfx();
    }
}
