/*
 * Queued by queueAction. When run with a local player, it sets that player's four stats, clears
 * its spells and redraws the slot cooldowns and all stats. Otherwise it only logs.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.util.Callback;
import com.peltanex.littlewarbattles.util.Logger2;

final class PlayerActionTask implements Callback {
   private GameController controller;
   private int value1;
   private int value2;
   private int value3;
   private int value4;

   PlayerActionTask(GameController controller, int value1, int value2, int value3, int value4) {
      this.controller = controller;
      this.value1 = value1;
      this.value2 = value2;
      this.value3 = value3;
      this.value4 = value4;
   }

   @Override
   public final void run() {
      if (this.controller.model.getLocalPlayer() != null) {
         this.controller.model.getLocalPlayer().setStats(this.value1, this.value2, this.value3, this.value4);
         this.controller.model.getLocalPlayer().clearSpells();
         this.controller.view2.refreshSlotCooldowns();
         this.controller.view2.refreshAllStats();
         // Only on turn 2 are the slots also disabled; any other turn skips this step.
         if (this.controller.model.getTurnNumber() == 2) {
            this.controller.view2.disableSlots();
         }
      } else {
         Logger2.getInstance().log("Player Local Null cant process message");
      }

   }
}
