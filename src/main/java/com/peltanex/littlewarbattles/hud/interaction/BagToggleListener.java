/*
 * Handles clicks on the equipped panel's control: while that panel is showing, hide() closes every
 * panel; otherwise setTab re-applies currentTab, which opens the bag and equipped panels together.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BagToggleListener extends ClickListener
{
    private InventoryView view;

    BagToggleListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.view.equippedPanel.isShowing()) {
            this.view.hide();
        } else {
            this.view.setTab(this.view.currentTab);
        }
    }
}
