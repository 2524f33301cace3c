package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;

/**
 * first and second must be ItemInfo. The pair is passed to handleBankGet with key 0.
 */
final class TradeListener implements PairCallback
{
    private InventoryView view;

    TradeListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void onPair(Object first, Object second) {
        ItemInfo rucksackItem = (ItemInfo)first;
        ItemInfo itemToTrade = (ItemInfo)second;

        this.view.actions.handleBankGet(0, rucksackItem, itemToTrade);
    }
}
