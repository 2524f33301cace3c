/*
 * Queued by queueStatusUpdate. With a local player, it unlocks the skill given by the stored value
 * and passes the same value to the HUD's skill level; otherwise it logs and does nothing.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.util.Callback;
import com.peltanex.littlewarbattles.util.Logger2;

final class PlayerStatusTask implements Callback {
   private GameController controller;
   private int status;

   PlayerStatusTask(GameController controller, int status) {
      this.controller = controller;
      this.status = status;
   }

   @Override
   public final void run() {
      if (this.controller.model.getLocalPlayer() != null) {
         this.controller.model.getLocalPlayer().unlockSkill(this.status);
         this.controller.view2.setSkillLevel(this.status);
      } else {
         Logger2.getInstance().log("Player Local Null cant process message");
      }

   }
}
