/*
 * Runnable fired by the kill feed's delayed action; it hides the feed and empties the row list.
 */
package com.peltanex.littlewarbattles.championselect;

final class KillFeedClearer implements Runnable {

   private BattleOverlay overlay;

   KillFeedClearer(BattleOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void run() {
      overlay.killFeed.setVisible(false);
      // The table keeps its rows until the next showKill clears and rebuilds it.
      overlay.killEntries.clear();
   }
}
