/*
 * Queued by GameController.queueAddCharacter and run from onOpen. It passes the map record to
 * model.handleMapRecord only when the model does not yet hold that id, so a record for a known
 * character is ignored.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.util.Callback;

final class AddCharacterTask implements Callback {
   private GameController controller;
   private MapRecord character;

   AddCharacterTask(GameController controller, MapRecord character) {
      this.controller = controller;
      this.character = character;
   }

   @Override
   public final void run() {
      if (!this.controller.model.hasCharacter(this.character.id)) {
         this.controller.model.handleMapRecord(this.character);
      }

   }
}
