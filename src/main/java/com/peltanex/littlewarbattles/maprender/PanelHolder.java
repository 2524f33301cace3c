package com.peltanex.littlewarbattles.maprender;

import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.model.GameSession;

/**
 * Keeps the HUD only; the session argument is not stored.
 */
public final class PanelHolder {
   private BattleHud hud;

   public PanelHolder(GameSession world, BattleHud hud) {
      this.hud = hud;
   }
}
