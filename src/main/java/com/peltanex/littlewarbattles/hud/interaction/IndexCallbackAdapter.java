package com.peltanex.littlewarbattles.hud.interaction;

import com.peltanex.littlewarbattles.util.IntCallback;

/**
 * Forwards an amount from an IntCallback to the view's actions as the trade gold.
 */
final class IndexCallbackAdapter implements IntCallback
{
  private InventoryView view;

  IndexCallbackAdapter(InventoryView view)
  {
    this.view = view;
  }

  @Override
  public final void onInt(int index)
  {
    this.view.actions.handleSetGold(index);
  }
}
