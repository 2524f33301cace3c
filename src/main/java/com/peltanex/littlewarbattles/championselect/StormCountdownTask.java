/*
 * Timer task that shows the overlay's storm countdown as minutes and seconds in the status label,
 * then decrements the shared counter; once the counter is negative, it blanks the label.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.utils.Timer.Task;

final class StormCountdownTask  extends Task {
   private BattleOverlay overlay;

   StormCountdownTask(BattleOverlay overlay) {
      this.overlay = overlay;
   }

   @Override
   public final void run() {
      if (overlay.stormSecondsLeft < 0) {
         overlay.statusLabel.setText("");
      } else {
         // The seconds are zero-padded to two digits, so 75 shows 1:15 and 5 shows 0:05.
         int rem = overlay.stormSecondsLeft % 60;
         String seconds = rem < 10 ? "0" + String.valueOf(rem) : String.valueOf(rem);
         overlay.statusLabel.setText("Next Storm: " + String.valueOf(overlay.stormSecondsLeft / 60) + ":" + seconds);
         overlay.stormSecondsLeft--;
      }
   }
}
