/*
 * Runnable given to the trade panel in createActors; running it calls handleRespawn on the view's
 * actions.
 */
package com.peltanex.littlewarbattles.hud.interaction;

final class RefreshBagTask
        implements Runnable
{
    private InventoryView view;

    RefreshBagTask(InventoryView view)
    {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.actions.handleRespawn();
    }
}
