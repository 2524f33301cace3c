/*
 * Object callback that opens the sell popup for a persisted ItemInfo and does nothing otherwise; a
 * non-ItemInfo argument throws ClassCastException.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class PetsListener implements ObjectCallback {
    private InventoryView view;

    PetsListener(InventoryView view) {
        this.view = view;
    }

    @Override
    public final void onObject(Object obj) {
        if (((ItemInfo) obj).isPersisted()) {
            InventoryView.showSellPopup(this.view, (ItemInfo) obj);
        }
    }
}
