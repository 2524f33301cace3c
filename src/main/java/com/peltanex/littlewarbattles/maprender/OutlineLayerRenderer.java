package com.peltanex.littlewarbattles.maprender;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GridCell;

import java.util.ArrayList;

/**
 * Draws the cells around a tile, using the outline shader for blocking cells.
 */
public final class OutlineLayerRenderer implements IdListener {
   private SpriteBatch batch;
   private GameScreen game;
   private BattleWorld world;
   private ShaderProgram outlineShader;

   // Scratch state reused across calls.
   private boolean shaderActive;
   /**
    * Kept as fields so each frame does no allocation for them.
    */
   private int tileX, tileY;

   public OutlineLayerRenderer(GameScreen game, SpriteBatch batch, BattleWorld world, ShaderProgram outlineShader) {
      this.game = game;
      this.outlineShader = outlineShader;
      this.world = world;
      this.batch = batch;
      this.shaderActive = false;
      this.tileX = 0;
      this.tileY = 0;
   }

   @Override
   public void onIdsChanged(int[] ids) {
      // Assumes the batch starts with no shader; the shader left set after the last cell is
      // cleared before the batch ends.
      shaderActive = false;

      // Only the tiles around the given tile are drawn.
      final int MAX_TILE_WIDTH = 6;
      final int MAX_TILE_HEIGHT = 8;
      batch.begin();
      // Same 11 by 15 window as the map renderer: offsets -5..5 and -7..7.
      for (int x = -MAX_TILE_WIDTH + 1; x < MAX_TILE_WIDTH; x += 1) {
         for (int y = -MAX_TILE_HEIGHT + 1; y < MAX_TILE_HEIGHT; y += 1) {
            tileX = ids[0] + x;
            tileY = ids[1] + y;

            // Avoid ArrayIndexOutOfBoundsException.
            if (tileX < 0 || tileY < 0 || tileX >= world.tiles.length || tileY >= world.tiles[0].length) {
               continue;
            }

            ArrayList cells = world.tiles[tileX][tileY].getAllObjects();
            for (int l = 0; l < cells.size(); ++l) {
               GridCell gc = (GridCell)cells.get(l);

               // Switch the outline shader on or off only when the cell kind changes.
               if (gc.isBlocking() && !shaderActive) {
                  batch.setShader(outlineShader);
                  shaderActive = true;
               } else if (!gc.isBlocking() && shaderActive) {
                  batch.setShader(null);
                  shaderActive = false;
               }

               gc.render(batch, game.elapsedTime);
            }
         }
      }
      if (shaderActive) {
         batch.setShader(null);
         shaderActive = false;
      }
      batch.end();
   }
}
