/*
 * Queued by queueRefreshPlayer. It adds the stored amount as experience directly on the local
 * player, not through model.addExperience as GameController.addExperience does, and redraws only
 * the XP bar.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.Callback;

final class PlayerRefreshTask implements Callback {
   private GameController controller;
   private int status;

   PlayerRefreshTask(GameController controller, int status) {
      this.controller = controller;
      this.status = status;
   }

   @Override
   public final void run() {
      PlayerLocal working = this.controller.model.getLocalPlayer();
      if (working != null) {
         working.addExperience(this.status);
         this.controller.view2.refreshXpBar();
      }

   }
}
