/*
 * Runnable carried by the sell popup from showSellPopup; running it passes the stored item to the
 * view's handleUnlock action.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;

final class SellItemTask
        implements Runnable
{
    private InventoryView view;
    private ItemInfo item;

    SellItemTask(InventoryView view, ItemInfo item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void run() {
        this.view.actions.handleUnlock(this.item);
    }
}
