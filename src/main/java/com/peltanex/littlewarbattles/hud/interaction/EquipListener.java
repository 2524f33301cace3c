/*
 * Object callback passed to the InventoryController as its equip callback; it opens the sell popup
 * only for an ItemInfo that is both a bag and persisted, and does nothing otherwise.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class EquipListener implements ObjectCallback {
    private InventoryView view;

    EquipListener(InventoryView view) {
        this.view = view;
    }

    @Override
    public final void onObject(Object obj) {
        ItemInfo currentItem = (ItemInfo) obj;

        if (currentItem.isBag())
        {
            if (currentItem.isPersisted())
            {
                InventoryView.showSellPopup(this.view, currentItem);
            }

        }

    }
}
