/*
 * Runnable whose run does nothing; the overlay passed to its constructor is ignored.
 */
package com.peltanex.littlewarbattles.championselect;

//do nothing runnable
final class NoOpRunnable implements Runnable {
   NoOpRunnable(BattleOverlay overlay) {
   }

   @Override
   public final void run() {
      // nothing
   }
}
