/*
 * Pair callback passed through TradeActionListener to handleItemMove; first must be an ItemInfo
 * and second an Integer amount, and it opens a buy popup only for a persisted item.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;

final class PetLevelListener implements PairCallback
{
    private InventoryView view;

    PetLevelListener(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void onPair(Object first, Object second) {
        ItemInfo itemToBuy = (ItemInfo)first;
        if (itemToBuy.isPersisted()) {
            InventoryView.showBuyPopup(this.view, itemToBuy, (Integer)second);
        }
    }
}
