/*
 * Queued by GameController.equipItems. When run, it loads the stored list of items into the local
 * player's inventory, plays the equip sound and redraws the round results and all stats.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.util.Callback;

import java.util.List;

final class EquipItemsTask implements Callback {
   private GameController controller;
   private List items;

   EquipItemsTask(GameController controller, List items) {
      this.controller = controller;
      this.items = items;
   }

   @Override
   public final void run() {
      // Without a local player the task does nothing, not even the sound. The list kept by the
      // constructor is the caller's reference and is read only when the task runs.
      if (this.controller.model.getLocalPlayer() != null) {
         SoundManagerGame.getInstance().playSoundEquip();
         BattleWorld model = this.controller.model;
         List items = this.items;
         PlayerLocal working = model.getLocalPlayer();
         if (working != null) {
            working.getInventory().loadItems(items);
         }

         this.controller.view2.showRoundResults();
         this.controller.view2.refreshAllStats();
      }

   }
}
