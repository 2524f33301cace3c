/*
 * Builds and drives a battle HUD made of three scene2d actors: a top-right table holding a yellow
 * players label and a red status label, a kill feed table near the top centre, and a victory image
 * that starts hidden. buildActors must run before any other method, because it creates the labels,
 * tables and entry list that the other methods write to. showKill keeps at most three KillFeedRow
 * rows and schedules a KillFeedClearer five seconds later. setTurn starts a StormCountdownTask,
 * which shares stormSecondsLeft and statusLabel with this overlay. hide fades the victory image in
 * and makes it invisible again after ten seconds.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.battlehud.BarView;
import com.peltanex.littlewarbattles.model.Kill;
import app.battle.BattleEffects;

import java.util.ArrayList;

public final class BattleOverlay implements BarView {

   private Table         hudTable;

   /**
    * Package-private so that KillFeedClearer can hide it.
    */
   Table                  killFeed;



   /**
    * Rows currently shown, oldest first; KillFeedClearer empties this list.
    */
   ArrayList<KillFeedRow> killEntries;

   private Label         playersLabel;

   /**
    * Written by setLifeValues and by StormCountdownTask on each tick.
    */
   Label       statusLabel;

   private Task          stormTimer;



   /**
    * StormCountdownTask lowers this by one on each tick, and a negative value means the countdown
    * is over.
    */
   int                   stormSecondsLeft;

   private Image         victoryImage;

   /**
    * Stored by buildActors so that showKill can size new rows.
    */
   private float         screenWidth;

   private float         screenHeight;

   Skin           skin;

   public BattleOverlay(Skin skin) {
      this.skin = skin;
   }

   @Override
   public final void reset() {
      playersLabel.setText("");
   }

   @Override
   public final void setLifeValue(int life) {
      playersLabel.setText("Players left: " + life);
   }

   @Override
   public final void setLifeValues(int queue, int total) {
      playersLabel.setText("Players in queue: " + queue + "/" + total);
      statusLabel.setText("Or Autostart soon");
   }

   @Override
   public final void showKill(Kill kill, Kill assist) {
      // add a new kill entry
      KillFeedRow killEntry = new KillFeedRow(this, kill, assist, screenWidth, screenHeight);

      // if the kill feed is already up to 3, remove the first one
      if (killEntries.size() > 2) {
         // A size above 2 means three rows are already shown, so the oldest is dropped and adding
         // the new one brings the count back to three.
         killEntries.remove(0);
      }

      // add the new kill entry to the back of the kill feed list
      killEntries.add(killEntry);

      // now update the actors
      killFeed.clear();
      // The table is cleared and refilled so that its order matches the list, with each row on its
      // own line.
      for (KillFeedRow k : killEntries) {
         killFeed.add(k);
         killFeed.row();
      }

      killFeed.setVisible(true);

      // clear the kill feed five seconds later
      Actions.run(new NoOpRunnable(this));
      // Any delayed clear that an earlier kill added to killFeed is still pending, so the first of
      // these to fire hides and empties the feed.
      killFeed.addAction(Actions.delay(5, Actions.run(new KillFeedClearer(this))));
   }

   @Override
   public final Actor[] buildActors(float screenWidth, float screenHeight) {
      this.screenWidth = screenWidth;

      this.screenHeight = screenHeight;

      LabelStyle style = new LabelStyle();
      style.font = GameFonts.getInstance().plainFont7;
      style.fontColor = Color.YELLOW;

      killEntries = new ArrayList<KillFeedRow>();

      // setup label
      hudTable = new Table();
      hudTable.setVisible(true);
      hudTable.align(Align.top);
      playersLabel = new Label("", style);
      playersLabel.setFontScale(1.0f);
      playersLabel.setAlignment(Align.center);

      hudTable.add(playersLabel);
      hudTable.row();

      LabelStyle statusStyle = new LabelStyle();
      statusStyle.font = GameFonts.getInstance().plainFont7;
      statusStyle.fontColor = Color.RED;

      statusLabel = new Label("", statusStyle);
      statusLabel.setFontScale(1.0f);
      statusLabel.setAlignment(Align.center);

      hudTable.add(statusLabel);
      hudTable.row();
      final float width = screenWidth * 0.125f;
      final float height = screenHeight * 0.1f;

      // Bounds come from the table width, not its height; on a 1000x600 screen the width is 125
      // and the height 60, so x = 980 - 125 = 855 and y = 600 - 139.05 - 60 = 400.95.
      hudTable.setBounds(screenWidth * 0.98f - width, screenHeight - (1.03f*width*1.08f) - height, width, height);
      hudTable.setZIndex(10);


      // now the kill table
      killFeed = new Table();
      killFeed.setVisible(false);
      killFeed.align(Align.center);
      // Centred horizontally, at 90% of the screen height.
      killFeed.setPosition(screenWidth * 0.5f, (screenHeight - (screenHeight * 0.1f)));
      killFeed.setZIndex(10);

      victoryImage = new Image(skin.getDrawable("victory"));
      final float victoryAspect = BattleEffects.regionAspectRatio("victory", skin);
      final float victoryWidth = screenWidth * 0.6f;
      // 60% of the screen wide and centred; the height follows the region's aspect ratio, and the
      // bottom edge sits at 60% of the screen height.
      victoryImage.setBounds((screenWidth - victoryWidth) * 0.5f, screenHeight * 0.6f, victoryWidth, victoryWidth * victoryAspect);
      victoryImage.setVisible(false);



      return new Actor[] { hudTable, killFeed, victoryImage  };
   }

   @Override
   public final void hide() {
      victoryImage.setVisible(true);
      victoryImage.addAction(Actions.alpha(0));
      victoryImage.addAction(Actions.fadeIn(0.75f));
      // These three actions are added separately and run in parallel: alpha 0 takes effect at
      // once, the fade-in lasts 0.75 s, and the image becomes invisible ten seconds in.
      victoryImage.addAction(Actions.delay(10f, Actions.visible(false)));
   }

   @Override
   public final void setTurn(int stormSeconds) {
      this.stormSecondsLeft = stormSeconds;
      // Cancelling the previous task leaves only one task decrementing stormSecondsLeft.
      if (stormTimer != null && stormTimer.isScheduled()) {
         stormTimer.cancel();
      }
      // A repeat count of n gives n + 1 runs, the first straight away; for 90 seconds, 92 runs
      // show 1:30 down to 0:00, and the last run sees -1 and blanks the label.
      stormTimer = Timer.schedule(new StormCountdownTask(this), 0, 1.001f, stormSecondsLeft + 1);
   }

}
