package com.peltanex.littlewarbattles.resolver;

/**
 * Runs on popup confirm, deselecting the stored index through the owner's current model.
 */
final class ListItemAction implements Runnable {
  private ListScreen owner;
  private int index;

  ListItemAction(ListScreen owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void run() {
    // Reads owner.model at run time, so it uses whichever model the last initialize made.
    owner.model.deselectSlot(index);
  }
}
