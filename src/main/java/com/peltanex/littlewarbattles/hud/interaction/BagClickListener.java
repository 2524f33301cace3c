/*
 * Handles clicks on the bag panel's control: if the bag panel is showing, refreshAllPanels hides
 * every panel; otherwise reloadTab resets state and shows the bag panel.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BagClickListener
        extends ClickListener
{
    private InventoryView view;

    BagClickListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.view.bagPanel.isShowing()) {
            this.view.refreshAllPanels();
        } else {
            this.view.reloadTab();
        }
    }
}
