/*
 * Handles a player record later, after GameController.queueAddPlayer queues it and onOpen runs it.
 * An id the model lacks is added through the controller. A known id matters only when it is the
 * local player's id. In that case a dying local player whose record has a positive score clears
 * the whole world and is added again, and any other case only redraws the health bar and HP label.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.Callback;
import com.peltanex.littlewarbattles.util.Logger2;

final class AddPlayerTask implements Callback {
   private GameController controller;
   private PairRecord player;

   AddPlayerTask(GameController controller, PairRecord player) {
      this.controller = controller;
      this.player = player;
   }

   @Override
   public final void run() {
      if (this.controller.model.hasCharacter(this.player.id)) {
         if (this.player.id == this.controller.getLow()) {
            BattleWorld model = this.controller.model;
            int revive = this.player.score;
            PlayerLocal working = model.getLocalPlayer();
            // Example: dying with score 1 clears and re-adds the player, while dying with score 0,
            // or not dying, only refreshes. With no local player the toggle is false.
            boolean toggle = working != null && working.dying && revive > 0;
            if (toggle) {
               Logger2.getInstance().log("Clearing all bc revive");
               model.clearAll();
            }

            if (toggle) {
               Logger2.getInstance().log("Player revived so cleared all");
               this.controller.addPlayer(this.player);
            } else {
               this.controller.refreshPlayerView();
            }
         }
      } else {
         System.out.println("Controller::ProcessAddPlayer player to add id: " + this.player.id);
         this.controller.addPlayer(this.player);
      }

   }
}
