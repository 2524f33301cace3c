package com.peltanex.littlewarbattles.resolver;

/**
 * Runs on popup confirm, accepting the gamble of the stored shop id through the owner's current
 * acceptor.
 */
final class ListItemAction implements Runnable {
  private ListScreen owner;
  private int shopId;

  ListItemAction(ListScreen owner, int shopId) {
    this.owner = owner;
    this.shopId = shopId;
  }

  @Override
  public final void run() {
    // Reads owner.acceptor at run time, so it uses whichever acceptor the last initialize made.
    owner.acceptor.acceptGamble(shopId);
  }
}
