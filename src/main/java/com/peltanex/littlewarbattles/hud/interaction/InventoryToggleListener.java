/*
 * Shows the owning inventory's stats panel when it is hidden and hides it when it is showing, by
 * reading the owner's stats field and calling collapseStats or expandStats.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class InventoryToggleListener extends ClickListener {
    private InventoryPanel owner;
    
    InventoryToggleListener(final InventoryPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (owner.stats.isShowing()) {
            owner.collapseStats();
        } else {
            owner.expandStats();
        }
    }
}
