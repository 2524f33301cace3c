/*
 * Pair callback the InventoryController gets as its tab callback; it casts both arguments to
 * ItemInfo and passes them to handleItemMove together with the pet-level callback.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;

final class TradeActionListener implements PairCallback
{
    private InventoryView view;
    private PairCallback petLevelCallback;
    private PairCallback tradeCallback;

    TradeActionListener(InventoryView view, PairCallback petLevelCallback, PairCallback tradeCallback)
    {
        this.view = view;
        this.petLevelCallback = petLevelCallback;
        this.tradeCallback = tradeCallback;
    }

    @Override
    public final void onPair(Object first, Object second) {
        ItemInfo rucksackItem = (ItemInfo)first;
        ItemInfo tabItem = (ItemInfo)second;

        // currentTab is read at call time rather than at construction, so a later setTab changes
        // the value passed.
        this.view.actions.handleItemMove(rucksackItem, tabItem, this.view.currentTab, this.petLevelCallback);
    }
}
