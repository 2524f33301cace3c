/*
 * Loads a map in steps spread over frames. loadMap parses the JSON file named by config.mapName
 * and creates a TmxLevelLoader for it. Each pumpLoading call then advances that loader by up to
 * 500 ticks, and getLoadProgress reports its progress. loadMap must run before pumpLoading, which
 * uses the reader without a null check. The reload and ready flags are only set and read here;
 * callers act on them.
 */
package com.peltanex.littlewarbattles.maprender;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.TmxLevelLoader;

public final class MapLoader {
   private TmxLevelLoader mapReader;
   private JsonValue mapJson;
   private LittleWarGame game;
   /**
    * Cleared by loadMap and set by requestReload; nothing here sets it when loading finishes.
    */
   private boolean mapReady;
   private boolean reloadRequested;

   public MapLoader(LittleWarGame game) {
      this.game = game;
      this.reloadRequested = false;
   }

   /**
    * Replaces any earlier reader without calling reset on it; call disposeLoader first if the old
    * one must be cleared.
    */
   public void loadMap(MapConfig config, final TextureAtlas objectsAtlas, final TextureAtlas tilesAtlas) {
      final JsonReader reader = new JsonReader();
      Logger2.getInstance().log("Reloading new mapname: " + config.mapName);
      this.mapJson = reader.parse(Gdx.files.internal(config.mapName));
      this.mapReader = new TmxLevelLoader(
         objectsAtlas,
         tilesAtlas,
         this.game,
         this.mapJson,
         config.mapId
      );
      this.mapReady = false;
   }

   public boolean isMapReady() {
      return mapReady;
   }

   public void requestReload() {
      reloadRequested = true;
      mapReady = true;
   }

   public boolean isReloadRequested() {
      return reloadRequested;
   }

   /**
    * Bounds the work per call to 500 ticks. For example, a map needing 1200 ticks returns false
    * twice and true on the third call, which also clears reloadRequested.
    */
   public boolean pumpLoading() {
      boolean done = false;

      for (int i = 0; i < 500; ++i) {
         if (mapReader.tick()) {
            Logger2.getInstance().log("Reading Map Done");
            reloadRequested = false;
            done = true;
            break;
         }
      }

      return done;
   }

   /**
    * Returns 0 before the first loadMap, so a progress bar can be drawn before loading starts.
    */
   public float getLoadProgress() {
      if (mapReader == null) {
         return 0f;
      }
      return mapReader.progress();
   }

   /**
    * Safe to call before any map has been loaded, since a null reader is skipped.
    */
   public void disposeLoader() {
      if (mapReader != null) {
         mapReader.reset();
      }
   }
}
