/*
 * Popup confirm action that passes its stored index to the owner's ModelRelay, read at run time.
 */
package com.peltanex.littlewarbattles.resolver;

final class ProgressItemAction implements Runnable {
  private ProgressScreen owner;
  private int index;

  ProgressItemAction(ProgressScreen owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  @Override
  public final void run() {
    owner.model.relay(index);
  }
}
