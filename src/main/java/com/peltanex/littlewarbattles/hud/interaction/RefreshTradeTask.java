/*
 * Runnable given to the trade panel in createActors; running it calls handleRun on the view's
 * actions.
 */
package com.peltanex.littlewarbattles.hud.interaction;

final class RefreshTradeTask
        implements Runnable
{
    private InventoryView view;

    RefreshTradeTask(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.actions.handleRun();
    }
}
