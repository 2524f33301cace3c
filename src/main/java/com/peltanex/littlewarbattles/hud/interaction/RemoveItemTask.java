/*
 * Runnable carried by the delete popup from showRemovePopup; running it passes the stored item to
 * handleEquipSwap, so the view's actions must already exist.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;

final class RemoveItemTask
        implements Runnable
{
    private InventoryView view;
    private ItemInfo item;

    RemoveItemTask(InventoryView view, ItemInfo item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void run() {
        this.view.actions.handleEquipSwap(this.item);
    }
}
