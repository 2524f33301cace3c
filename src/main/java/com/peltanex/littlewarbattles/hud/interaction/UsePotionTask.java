/*
 * Runnable carried by the buy popup from showBuyPopup; running it calls handleBuy with the stored
 * item and amount, and throws NullPointerException if the amount is null.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;

final class UsePotionTask
        implements Runnable
{
    private InventoryView view;
    private ItemInfo item;
    private Integer amount;

    UsePotionTask(InventoryView view, ItemInfo item, Integer amount)
    {
        this.view = view;
        this.item = item;
        this.amount = amount;
    }

    @Override
    public final void run() {
        this.view.actions.handleBuy(this.item, this.amount.intValue());
    }
}
