/*
 * Pair callback the InventoryController gets as its swap callback; it casts both arguments to
 * ItemInfo and passes them in order to handleTrade.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;

final class TradeSwapListener implements PairCallback
{
    private InventoryView view;

    TradeSwapListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void onPair(Object first, Object second) {
        ItemInfo rucksackItem = (ItemInfo)first;
        ItemInfo equippedItem = (ItemInfo)second;

        this.view.actions.handleTrade(rucksackItem, equippedItem);
    }
}
