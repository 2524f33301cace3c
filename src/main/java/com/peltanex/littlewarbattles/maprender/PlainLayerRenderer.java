/*
 * Draws every object on the tiles around a given tile, in one batch pass with no shader changes.
 * It is the IdListener that MapRenderer picks when outlines are off; OutlineLayerRenderer is the
 * other choice. It uses the same 11 by 15 window as MapRenderer, and each object is drawn in list
 * order with the game's elapsed time.
 */
package com.peltanex.littlewarbattles.maprender;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GridCell;

import java.util.ArrayList;

public final class PlainLayerRenderer implements IdListener {
   private SpriteBatch batch;
   private GameScreen game;
   private BattleWorld world;

   // Scratch state reused across calls.
   private int tileX, tileY;

   public PlainLayerRenderer(GameScreen game, SpriteBatch batch, BattleWorld world) {
      this.game = game;
      this.world = world;
      this.batch = batch;
      this.tileX = 0;
      this.tileY = 0;
   }

   @Override
   public void onIdsChanged(int[] ids) {
      // Only the tiles around the given tile are drawn.
      final int MAX_TILE_WIDTH = 6;
      final int MAX_TILE_HEIGHT = 8;
      // Opens its own batch, so the caller must have ended any open batch before calling.
      batch.begin();
      // ids[0] and ids[1] are the centre tile; x runs from -5 to 5 and y from -7 to 7, and tiles
      // outside the grid are skipped.
      for (int x = -MAX_TILE_WIDTH + 1; x < MAX_TILE_WIDTH; x += 1) {
         for (int y = -MAX_TILE_HEIGHT + 1; y < MAX_TILE_HEIGHT; y += 1) {
            tileX = ids[0] + x;
            tileY = ids[1] + y;

            // Avoid ArrayIndexOutOfBoundsException.
            if (tileX < 0 || tileY < 0 || tileX >= world.tiles.length || tileY >= world.tiles[0].length) {
               continue;
            }

            // Objects on one tile are drawn in list order, so later entries appear above earlier
            // ones.
            ArrayList cells = world.tiles[tileX][tileY].getAllObjects();
            for (int l = 0; l < cells.size(); ++l) {
               GridCell gc = (GridCell)cells.get(l);
               gc.render(batch, game.elapsedTime);
            }
         }
      }
      batch.end();
   }
}
