/*
 * Queued by queueRefreshCharacters. When run with a local player, it empties that player's bag and
 * equipment and redraws the round results and all stats. With no local player it does nothing.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.Callback;

final class ClearOffersTask implements Callback {
   private GameController controller;

   ClearOffersTask(GameController controller) {
      this.controller = controller;
   }

   @Override
   public final void run() {
      if (this.controller.model.getLocalPlayer() != null) {
         PlayerLocal working = this.controller.model.getLocalPlayer();
         if (working != null) {
            working.getInventory().clearBagAndEquipment();
         }

         this.controller.view2.showRoundResults();
         this.controller.view2.refreshAllStats();
      }

   }
}
