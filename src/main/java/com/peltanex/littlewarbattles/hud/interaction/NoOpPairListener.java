/*
 * Pair callback that does nothing with its view or its two arguments; InventoryView hands it to
 * the controller.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.util.PairCallback;

final class NoOpPairListener
        implements PairCallback
{
    NoOpPairListener(InventoryView view)
    {
    }

    @Override
    public final void onPair(Object firstObject, Object secondObject)
    {
    }
}
