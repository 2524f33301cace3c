/*
 * Draws one battle frame around the camera in a fixed order of passes, using one shared
 * SpriteBatch. Only an 11 by 15 block of tiles centred on the camera's tile is handled. Ground
 * tiles are drawn first with blending off. Then come map objects, characters, items, targets,
 * lighting and floating texts, and last the stage and an fps/ping readout. Because passes are
 * painted in sequence, later passes appear on top of earlier ones. Map objects go through an
 * IdListener, picked from a stored outline preference, which opens and closes the batch itself.
 * Any exception is logged and the frame skipped, so the render loop keeps running.
 */
package com.peltanex.littlewarbattles.maprender;

import app.battle.BattleEffects;
import app.battle.GameContext;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.peltanex.littlewarbattles.controllers.BattleView;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GridCell;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.PingTracker;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.effects.RenderableTimed;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.sprites.DrawableSprite;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.assets2.GameFonts;

import java.util.ArrayList;
import java.util.Iterator;

public final class MapRenderer {
   private GameScreen game;

   private OrthographicCamera camera;
   private BattleWorld world;
   private SpriteBatch batch;
   private ShapeRenderer shapeRenderer;
   private ShaderProgram outlineShader;
   private CameraController tileRenderer;
   private BattleView frameListener;
   private GameContext lightingPass;
   private IdListener layerRenderer;
   /**
    * localPlayerId is refreshed each frame and passed to drawStatusEffects; pingMs is the tracker
    * latency cast to int, which drops the fraction.
    */
   private int localPlayerId, pingMs;
   /**
    * Holds the camera tile's [x, y] as returned by getCoordinates; it is the centre of every tile
    * window and is also passed to the layer renderer.
    */
   private int[] cameraTile;
   /**
    * Scratch indices reused by every window loop, so each loop sets them before use.
    */
   private int tileX2, tileY2;
   private ArrayList objects;
   private ArrayList characters;
   private ArrayList effects;
   /**
    * Kept as fields but only used inside the floating-text pass of one frame.
    */
   private Iterator effectIterator;
   private RenderableTimed effect;

   public MapRenderer(GameScreen game, BattleView listener, OrthographicCamera camera, BattleWorld world, SpriteBatch batch, ShapeRenderer shapeRenderer, ShaderProgram outlineShader, GameContext lightingPass) {
      this.game = game;
      this.frameListener = listener;
      this.camera = camera;
      this.world = world;
      this.batch = batch;
      this.shapeRenderer = shapeRenderer;
      this.lightingPass = lightingPass;
      this.tileRenderer = new CameraController(world, camera);
      this.outlineShader = outlineShader;

      // Reads the stored outline choice, defaulting to enabled when the key has never been
      // written.
      Preferences prefs = Gdx.app.getPreferences("littlewaronline");
      boolean outlineEnabled = prefs.getBoolean("outlineEnabled", true);
      chooseLayerRenderer(outlineEnabled);
   }

   /**
    * Both renderers implement IdListener, so render calls onIdsChanged the same way whichever one
    * is chosen.
    */
   private void chooseLayerRenderer(boolean outlineEnabled) {
      if (outlineEnabled) {
         layerRenderer = new OutlineLayerRenderer(this.game, this.batch, this.world, this.outlineShader);
      } else {
         layerRenderer = new PlainLayerRenderer(this.game, this.batch, this.world);
      }
   }

   /**
    * theta is passed to sprite updates, weather, floating texts and the stage, while BattleEffects
    * uses the frame delta from Gdx.graphics instead.
    */
   public void render(float theta) {
      try {
         this.frameListener.render();

         // With no local player, nothing is drawn, but frameListener.render and hide still run as
         // a pair.
         if (this.world.getLocalPlayer() == null) {
            Logger2.getInstance().log("getLocalPlayer pantalla blanca!!");
            this.frameListener.hide();

         } else {
            this.localPlayerId = this.world.getLocalPlayer().teamId;
            this.tileRenderer.update();

            this.batch.setProjectionMatrix(this.camera.combined);
            this.shapeRenderer.setProjectionMatrix(this.camera.combined);

            // Converts the camera's world position to a tile so the drawn window follows the
            // camera.
            this.cameraTile = GameUtils.getTileAt(this.world.tiles, this.camera.position.x, this.camera.position.y).getCoordinates();
            // The ground tiles are drawn opaque; blending is turned back on before any later pass.
            batch.disableBlending();
            tileX2 = 0;
            tileY2 = 0;

            pingMs = (int) PingTracker.getInstance().latency;

            // Only the tiles around the camera tile are processed.
            final int MAX_TILE_WIDTH = 6;
            final int MAX_TILE_HEIGHT = 8;

            batch.begin();
            // j runs from -5 to 5 (11 columns) and k from -7 to 7 (15 rows). With the camera on
            // tile (2, 3), columns -3 to 7 are tried and -3 to -1 are skipped. The bounds check
            // reads tiles[0].length, so the grid is treated as rectangular.
            for (int j = -MAX_TILE_WIDTH + 1; j < MAX_TILE_WIDTH; j++) {
               for (int k = -MAX_TILE_HEIGHT + 1; k < MAX_TILE_HEIGHT; k++) {
                  tileX2 = this.cameraTile[0] + j;
                  tileY2 = this.cameraTile[1] + k;

                  // Avoid ArrayIndexOutOfBoundsException.
                  if (tileX2 < 0 || tileY2 < 0 || tileX2 >= this.world.tiles.length || tileY2 >= this.world.tiles[0].length) {
                     continue;
                  }

                  this.world.tiles[tileX2][tileY2].render(batch, this.game.elapsedTime);
               }
            }
            batch.end();

            batch.enableBlending();
            // Advances each visible sprite by theta with no batch open; the same sprites are reset
            // after lighting.
            for (int j = -MAX_TILE_WIDTH + 1; j < MAX_TILE_WIDTH; j++) {
               for (int k = -MAX_TILE_HEIGHT + 1; k < MAX_TILE_HEIGHT; k++) {
                  tileX2 = this.cameraTile[0] + j;
                  tileY2 = this.cameraTile[1] + k;

                  // Avoid ArrayIndexOutOfBoundsException.
                  if (tileX2 < 0 || tileY2 < 0 || tileX2 >= this.world.tiles.length || tileY2 >= this.world.tiles[0].length) {
                     continue;
                  }

                  ArrayList shadows = this.world.tiles[tileX2][tileY2].getSprites();
                  for (int i = 0; i < shadows.size(); ++i) {
                     ((DrawableSprite)shadows.get(i)).update(theta);
                  }
               }
            }

            // The lists are cast as they are used below: finished spells as GridCell and the spell
            // list as BattleCharacter.
            objects = this.world.getFinishedSpells();
            characters = this.world.getSpellList();
            BattleEffects.updateEffects(Gdx.graphics.getDeltaTime());

            // Character icons are drawn before map objects so the objects cover them.
            batch.begin();
            for (int i = 0; i < characters.size(); ++i) {
               final BattleCharacter bc = (BattleCharacter)characters.get(i);
               bc.drawIcon(batch);
            }
            // The batch must be closed here because the layer renderer calls begin itself, and a
            // second begin on an open batch throws.
            batch.end();

            this.layerRenderer.onIdsChanged(this.cameraTile);
            // Clears any shader the layer renderer left set, so later passes draw with the default
            // shader.
            batch.setShader(null);

            batch.begin();
            for (int i = 0; i < objects.size(); i++) {
               GridCell gc = (GridCell) objects.get(i);
               gc.render(batch, this.game.elapsedTime);
            }
            batch.end();

            // Spell effects and level-up effects are drawn under the weather and the characters.
            batch.begin();
            for (int i = 0; i < characters.size(); ++i) {
               final BattleCharacter bc = (BattleCharacter)characters.get(i);
               bc.drawEffects(batch);
               bc.drawLevelUpEffect(batch);
            }
            batch.end();

            batch.begin();
            this.world.getWeatherSystem().draw(batch, theta);
            batch.end();

            // Status effects are drawn just before each character's sprite, so the sprite covers
            // them. The local team id lets drawStatusEffects tell the local team apart.
            batch.begin();
            for (int i = 0; i < characters.size(); ++i) {
               final BattleCharacter bc = (BattleCharacter)characters.get(i);
               bc.drawStatusEffects(batch, this.localPlayerId);
               bc.draw(batch);
            }
            batch.end();

            // Items on the visible tiles are drawn above characters, with draw2 before draw for
            // each item.
            batch.begin();
            for (int j = -MAX_TILE_WIDTH + 1; j < MAX_TILE_WIDTH; j++) {
               for (int k = -MAX_TILE_HEIGHT + 1; k < MAX_TILE_HEIGHT; k++) {
                  tileX2 = this.cameraTile[0] + j;
                  tileY2 = this.cameraTile[1] + k;

                  // Avoid ArrayIndexOutOfBoundsException.
                  if (tileX2 < 0 || tileY2 < 0 || tileX2 >= this.world.tiles.length || tileY2 >= this.world.tiles[0].length) {
                     continue;
                  }

                  ArrayList items = this.world.tiles[tileX2][tileY2].getItems();
                  for (int i = 0; i < items.size(); ++i) {
                     Droppable drop = (Droppable) items.get(i);
                     drop.draw2(batch);
                     drop.draw(batch);
                  }
               }
            }
            batch.end();

            batch.begin();
            ArrayList targets = this.world.getEffects();
            for (int j = 0; j < targets.size(); j++) {
               HoldTarget ht = (HoldTarget) targets.get(j);
               ht.draw2(this.batch);
            }
            batch.end();

            // Lighting is applied after all world layers and before the floating texts, so those
            // texts are drawn on top of the lit frame.
            this.lightingPass.setCamera(this.camera);
            this.lightingPass.apply();
            for (int j = -MAX_TILE_WIDTH + 1; j < MAX_TILE_WIDTH; j++) {
               for (int k = -MAX_TILE_HEIGHT + 1; k < MAX_TILE_HEIGHT; k++) {
                  tileX2 = this.cameraTile[0] + j;
                  tileY2 = this.cameraTile[1] + k;

                  // Avoid ArrayIndexOutOfBoundsException.
                  if (tileX2 < 0 || tileY2 < 0 || tileX2 >= this.world.tiles.length || tileY2 >= this.world.tiles[0].length) {
                     continue;
                  }

                  // Resets the sprites that were updated before drawing, after their last use this
                  // frame.
                  ArrayList s = this.world.tiles[tileX2][tileY2].getSprites();
                  for (int i = 0; i < s.size(); ++i) {
                     ((DrawableSprite)s.get(i)).reset();
                  }
               }
            }

            batch.begin();
            effects = this.world.getFloatingTexts();
            // Uses an explicit iterator so finished texts can be removed from the returned list
            // during the loop. A finished text is still drawn once in the frame it is removed.
            effectIterator = effects.iterator();
            while (effectIterator.hasNext()) {
               effect = (RenderableTimed) effectIterator.next();
               effect.draw(batch, theta);

               if (effect.isFinished()) {
                  effectIterator.remove();
               }
            }
            batch.end();

            this.game.stage.render(theta);
            this.frameListener.hide();

            // Switches to the projection without the camera's view transform. The text coordinates
            // are then measured from the camera centre, so the readout stays fixed on screen as
            // the camera moves.
            batch.setProjectionMatrix(this.camera.projection);
            batch.begin();
            GameFonts.getInstance().plainFont1.draw(
                  batch,
                  "fps:" + Gdx.graphics.getFramesPerSecond(),
                  92f,
                  68f
            );
            GameFonts.getInstance().plainFont1.draw(
                  batch,
                  "Ms:" + pingMs,
                  107f,
                  68f
            );
            batch.end();
         }
      } catch (Exception ex) {
         // Ends a batch left open by the failing pass; otherwise the next frame's begin would
         // throw because the batch is already drawing.
         if (this.batch.isDrawing()) {
            this.batch.end();
         }

         ex.printStackTrace();
         Logger2.getInstance().log(LogLevel.CRITICAL, "Error Salvado con try catch en Renderer!!");
      }
   }

   /**
    * Only swaps the renderer for the running session; the constructor reads the stored preference,
    * and nothing here writes it.
    */
   public void setOutlineEnabled(boolean enabled) {
      chooseLayerRenderer(enabled);
   }
}
