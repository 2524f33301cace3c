package com.peltanex.littlewarbattles.maprender;

import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;

/**
 * Holds the character the local player selected and keeps the HUD panel in step with it.
 */
public final class CharacterSelection {
   private BattleHud panel;
   private GameScreen world;

   private BattleCharacter selectedCharacter;
   private PlayerLocal localPlayer;

   public CharacterSelection(GameScreen world, final BattleHud panel) {
      this.panel = panel;
      this.world = world;
   }

   /**
    * Clears the selection when the local player can no longer
    * select the position of the selected character.
    */
   public void releaseIfInvalid() {
      // localPlayer is always set together with selectedCharacter, so it is not null here.
      if (selectedCharacter != null) {
         // The check uses the character's current position, so a move out of range clears the
         // selection.
         if (!localPlayer.hitTest(selectedCharacter.position.getX(), selectedCharacter.position.getY())) {
            panel.resetInfoPanel();
            selectedCharacter = null;
         }
      }
   }

   /**
    * Selects the character for the local player and notifies the HUD.
    */
   public void selectCharacter(PlayerLocal lp, BattleCharacter selected) {
      // Each selecting method first updates the score for the character's team.
      this.world.updateScore(selected.teamId);
      this.localPlayer = lp;
      this.selectedCharacter = selected;
      panel.onRoundEnd(selected.teamId);
   }

   /**
    * Does not change the selection; it only updates the score and shows the notice.
    */
   public void showBankDisabled(BattleCharacter selected) {
    this.world.updateScore(selected.teamId);
    panel.showNotice("", "Bank Temporarily Disabled");
 }

   /**
    * Selects the character without notifying the HUD.
    */
   public void focusCharacter(PlayerLocal lp, BattleCharacter selected) {
      this.world.updateScore(selected.teamId);
      this.localPlayer = lp;
      this.selectedCharacter = selected;
   }

   /**
    * Selects the character without notifying the HUD.
    */
   public void highlightCharacter(PlayerLocal lp, BattleCharacter selected) {
      this.world.updateScore(selected.teamId);
      this.localPlayer = lp;
      this.selectedCharacter = selected;
   }

   /**
    * Shows the notice and still selects the character.
    */
   public void showKhaelDisabled(PlayerLocal lp, BattleCharacter selected) {
      this.world.updateScore(selected.teamId);
      panel.showNotice("", "Khael Temporarily Disabled");

      this.localPlayer = lp;
      this.selectedCharacter = selected;
   }
}
