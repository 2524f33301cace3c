/*
 * Handles clicks on the trade panel's control: when that panel is open, scrollToBottom closes
 * every panel and calls handleRun; otherwise clear resets state and opens the bag and trade
 * panels.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TradeToggleListener extends ClickListener
{
    private InventoryView view;

    TradeToggleListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.view.tradePanel.isShowing()) {
            this.view.scrollToBottom();
        } else {
            this.view.clear();
        }
    }
}
