/*
 * Stores the given HUD reference; the world argument is accepted but not kept.
 */
package com.peltanex.littlewarbattles.maprender;

import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.model.GameScreen;

public final class PanelHolder {
   private BattleHud hud;

   public PanelHolder(GameScreen world, BattleHud hud) {
      this.hud = hud;
   }
}
