/*
 * Handles clicks on the pet panel's control: an open pet panel is closed through the view's
 * show(), which hides every panel; otherwise showPets resets state and opens it.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PetToggleListener extends ClickListener
{
    private InventoryView view;

    PetToggleListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (this.view.petPanel.isShowing()) {
            this.view.show();
        } else {
            this.view.showPets();
        }
    }
}
