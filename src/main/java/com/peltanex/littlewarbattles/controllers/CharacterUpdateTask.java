/*
 * Queued by queueUpdateCharacter. When run, it hands the flagged record to model.handleBaseRecord,
 * but only if the model does not yet hold that id, so records for known characters are dropped.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.FlaggedRecord;
import com.peltanex.littlewarbattles.util.Callback;

final class CharacterUpdateTask implements Callback {
   private GameController controller;
   private FlaggedRecord character;

   CharacterUpdateTask(GameController controller, FlaggedRecord character) {
      this.controller = controller;
      this.character = character;
   }

   @Override
   public final void run() {
      if (!this.controller.model.hasCharacter(this.character.id)) {
         this.controller.model.handleBaseRecord(this.character);
      }

   }
}
