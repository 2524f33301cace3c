/*
 * A single kill feed row laid out left to right: an optional assist icon and name, then the kill
 * icon and name. Each icon comes from BattleEffects.rankIcon for the entry's classType, each name
 * is coloured with BattleEffects.colorForTier, and all sizes scale with the screen dimensions
 * passed in.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.model.Kill;
import app.battle.BattleEffects;

public final class KillFeedRow extends Table {
   private Image assistIcon;
   private Label assistLabel;
   private Label killLabel;
   private Image killIcon;

   public KillFeedRow(BattleOverlay overlay, Kill kill, Kill assist, float screenWidth, float screenHeight) {
      // A null assist produces a row with only the kill cells.
      if (assist != null) {
         assistIcon = new Image(BattleEffects.rankIcon(assist.classType, 25, overlay.skin));

         LabelStyle assistLabelStyle = new LabelStyle(GameFonts.getInstance().plainFont8, BattleEffects.colorForTier(assist.classType));
         assistLabel = new Label(assist.name, assistLabelStyle);
         assistLabel.setFontScale(0.9f);

         // Each icon is 4.5% of the screen height and keeps its drawable's aspect ratio; on a
         // 600-high screen with aspect 2, that is 27 tall and 54 wide, followed by 1% of the
         // screen width as padding.
         this.add(assistIcon).width(0.045f * screenHeight * BattleEffects.aspectRatio(assistIcon.getDrawable())).height(0.045f * screenHeight).padRight(0.01f * screenWidth);
         this.add(assistLabel).padRight(0.01f * screenWidth);
      }


      killIcon = new Image(BattleEffects.rankIcon(kill.classType, 25, overlay.skin));

      LabelStyle killLabelStyle = new LabelStyle(GameFonts.getInstance().plainFont8, BattleEffects.colorForTier(kill.classType));
      killLabel = new Label(kill.name, killLabelStyle);
      killLabel.setFontScale(0.9f);

      this.add(killIcon).width(0.045f * screenHeight * BattleEffects.aspectRatio(killIcon.getDrawable())).height(0.045f * screenHeight).padRight(0.01f * screenWidth);
      // The last cell has no right padding.
      this.add(killLabel);
   }
}
