/*
 * Loads a level from a Tiled map exported as JSON, spreading the work over repeated tick() calls
 * so a caller can show progress() between them. The constructor creates the TileGrid on the game,
 * clears the static BattleEffects maps and points this loader's tile array and lists at the grid's
 * own storage. tick() then steps through phases: it reads tileset entries into id-to-image and
 * id-to-animation maps, resolves those to atlas regions, fills grid cells from the walkable and
 * blocked layers, and creates one sprite per object. Each phase reads what earlier phases left, so
 * ticks must run in order until tick() returns true.
 */
package com.peltanex.littlewarbattles.util;

import app.battle.BattleEffects;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.JsonIterator;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GridTile;
import com.peltanex.littlewarbattles.model.TileGrid;
import com.peltanex.littlewarbattles.model.sprites.AnimatedSprite;
import com.peltanex.littlewarbattles.model.sprites.DrawableSprite;
import com.peltanex.littlewarbattles.model.sprites.EffectSprite;
import com.peltanex.littlewarbattles.model.sprites.ParticleEffectSprite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TmxLevelLoader
{
  /**
   * These fields are static, so each new loader overwrites them; pixelHeight flips object y and
   * mapWidth wraps the cell cursor in fillTile.
   */
  private static float pixelHeight;
  private static float mapWidth;
  private int blockedIndex;
  private int baseIndex;
  /**
   * The current step of tick(), from 0 through 5; phase 5 means loading has finished.
   */
  private int phase;
  private JsonValue tilesets;
  private JsonValue transitableData;
  private JsonValue blockedData;
  private JsonValue objectData;
  private int tilesetCount;
  private int transitableCount;
  private int blockedCount;
  private int objectCount;
  /**
   * Per-phase cursors; rowIndex and colIndex name the cell the next fillTile call writes.
   */
  private int tilesetIndex;
  private int objectIndex;
  private int rowIndex;
  private int colIndex;
  private TextureAtlas objectsAtlas;
  private TextureAtlas tilesAtlas;
  /**
   * These hold the same objects as the TileGrid's tiles, entities, projectiles and effects, so
   * additions here fill the grid directly.
   */
  private GridTile[][] tileGrid;
  private ArrayList mapObjects;
  private ArrayList lightList;
  private ArrayList particleList;
  /**
   * Keyed by global tile id; a tileset named "objects" feeds objectImages and objectAnimations,
   * and all others feed the tile maps.
   */
  private HashMap objectImages;
  private HashMap tileImages;
  private HashMap tileAnimations;
  private HashMap objectAnimations;
  
  public TmxLevelLoader(TextureAtlas objectsAtlas, TextureAtlas tilesAtlas, LittleWarGame game, JsonValue mapJson, int mapIndex)
  {
    phase = 0;
    
    new TmxMapLoader();
    // The region, animation and duration maps are static and shared, so entries left from an
    // earlier level are dropped before this one fills them.
    if (BattleEffects.regions == null) {
      BattleEffects.regions = new HashMap();
    } else {
      BattleEffects.regions.clear();
    }
    if (BattleEffects.animations == null) {
      BattleEffects.animations = new HashMap();
    } else {
      BattleEffects.animations.clear();
    }
    if (BattleEffects.animationDurations == null) {
      BattleEffects.animationDurations = new HashMap();
    } else {
      BattleEffects.animationDurations.clear();
    }
    int width = mapJson.getInt("width");
    int height = mapJson.getInt("height");
    // Example: a map 10 tiles high gives 220, the value that object y positions are subtracted
    // from.
    pixelHeight = (height * 22);
    mapWidth = width;
    
    game.aiController = new TileGrid(width, height, mapIndex);
    TileGrid grid = game.aiController;
    BattleWorld.setMapSize(width, height);
    
    this.tilesets = mapJson.get("tilesets");
    int terrainIndex = findLayerIndex(mapJson.get("layers"), "transitables");
    int solidsIndex = findLayerIndex(mapJson.get("layers"), "no transitables");
    
    // Falls back to a second spelling of the object layer name when the first is absent.
    int objectsIndex = findLayerIndex(mapJson.get("layers"), "objetos");
    if (objectsIndex == -1) {
      objectsIndex = findLayerIndex(mapJson.get("layers"), "objectos");
    }
    this.transitableData = mapJson.get("layers").get(terrainIndex).get("data");
    this.blockedData = mapJson.get("layers").get(solidsIndex).get("data");
    this.objectData = mapJson.get("layers").get(objectsIndex).get("objects");
    this.tilesetCount = this.tilesets.size;
    this.transitableCount = this.transitableData.size;
    this.blockedCount = this.blockedData.size;
    this.objectCount = this.objectData.size;
    this.tilesetIndex = 0;
    this.objectIndex = 0;
    this.rowIndex = 0;
    this.colIndex = 0;
    this.objectsAtlas = objectsAtlas;
    this.tilesAtlas = tilesAtlas;
    this.tileGrid = grid.tiles;
    this.mapObjects = grid.entities;
    this.lightList = grid.projectiles;
    this.particleList = grid.effects;
    
    this.objectImages = new HashMap();
    this.tileImages = new HashMap();
    this.tileAnimations = new HashMap();
    this.objectAnimations = new HashMap();
  }
  
  /**
   * Returns the position of the first layer whose name matches exactly, or -1 after logging a
   * critical message.
   */
  private static int findLayerIndex(JsonValue layers, String layerName) {
    for (int i = 0; i < layers.size; i++) {
      if (layerName.equals(layers.get(i).getString("name"))) {
        return i;
      }
    }
    Logger.getInstance().write(LogLevel.CRITICAL, 
      "ERROR: TMX NOT FOUND LAYER WITH NAME: " + layerName);
    return -1;
  }
  
  /**
   * Reads the gid at index and advances the row-major cursor: with a map width of 3, indices 0 to
   * 2 land in row 0 and index 3 wraps to row 1, column 0.
   */
  private void fillTile(JsonValue layer, int index, boolean paramBoolean)
  {
    int gid = layer.get(index).asInt();
    // The walkable pass (true) writes every cell, even gid 0; the blocked pass writes only
    // non-zero gids and replaces the walkable tile there.
    if ((paramBoolean) || (gid != 0)) {
      GridTile tile = new GridTile(gid, this.rowIndex, this.colIndex, paramBoolean);
      this.tileGrid[this.rowIndex][this.colIndex] = tile;
    }
    this.colIndex += 1;
    if (this.colIndex >= mapWidth)
    {
      this.colIndex = 0;
      this.rowIndex += 1;
    }
  }
  
  /**
   * Does one unit of work per call: one tileset, one grid cell or one object. It returns true only
   * in phase 5, which is reached one call after the object phase ends.
   */
  public final boolean tick()
  {
    if (this.phase == 0)
    {
      if (this.tilesetIndex < this.tilesetCount)
      {
        Logger.getInstance().log("ticking tileset");
        JsonValue tileSet = this.tilesets.get(this.tilesetIndex);
        if (tileSet.has("tiles"))
        {
          // Tileset entries are keyed by local id, and the global id adds firstgid, so firstgid 1
          // and key "5" give 6.
          String firstGID = tileSet.getString("firstgid");
          JsonValue tiles = tileSet.get("tiles");
          JsonIterator it = tiles.iterator();
          while (it.hasNext()) {
            JsonValue tileItem = (JsonValue)it.next();
            
            String tileIdStr = tileItem.name;
            int tileID = Integer.parseInt(firstGID);
            int tileId = tileID + Integer.parseInt(tileIdStr);
            if (tileItem.has("animation"))
            {
              JsonIterator frameIter = tileItem.get("animation").iterator();
              Array animFrames = new Array();
              int duration = 0;
              while (frameIter.hasNext())
              {
                JsonValue frame = (JsonValue)frameIter.next();
                // Only the last frame's duration is kept, so frames of 100 and 150 give 150; frame
                // ids become global the same way as tile ids.
                duration = frame.getInt("duration");
                int frameID = Integer.parseInt(firstGID);
                animFrames.add(frame.getInt("tileid") + frameID);
              }
              if (tileSet.getString("name").equals("objects")) {
                this.objectAnimations.put(tileId, new TileAnimation(this,
                  animFrames, duration));
              } else {
                this.tileAnimations.put(tileId, new TileAnimation(this,
                  animFrames, duration));
              }
            }
            String imageName = tileItem.getString("image");
            imageName = GameUtils.stripImageExtension(imageName);
            // Drops a leading directory such as "../tilesA/" so the name can match an atlas
            // region; the pattern takes exactly one letter after tiles or objects.
            imageName = imageName.replaceFirst("..\\/tiles[A-Z]\\/", "");
            imageName = imageName.replaceFirst("..\\/objects[A-Z]\\/", "");
            imageName = imageName.replaceFirst("..\\/tiles[a-z]\\/", "");
            imageName = imageName.replaceFirst("..\\/objects[a-z]\\/", "");
            if (tileSet.getString("name").equals("objects")) {
              this.objectImages.put(tileId, imageName);
            } else {
              this.tileImages.put(tileId, imageName);
            }
          }
        }
        this.tilesetIndex += 1;
      }
      else
      {
        this.phase += 1;
      }
    }
    else if (this.phase == 1)
    {
      Iterator iter;
      Map.Entry entry;
      Object id;
      AtlasRegion region;
      // The put sits in the loop's update clause, so it runs after the body has set id and region
      // for each entry; a name missing from the atlas stores null.
      for (iter = this.tileImages.entrySet().iterator(); iter.hasNext(); 
          
      
        BattleEffects.regions.put(id, region))
      {
        entry = (Map.Entry)iter.next();
        id = entry.getKey();
        String name = (String)entry.getValue();
        region = this.tilesAtlas.findRegion(name);
      }
      // Object regions are added after tile regions, so on a shared id the object atlas entry
      // wins.
      for (iter = this.objectImages.entrySet().iterator(); iter.hasNext(); 
          
      
        BattleEffects.regions.put(id, region))
      {
        entry = (Map.Entry)iter.next();
        id = entry.getKey();
        String name = (String)entry.getValue();
        region = this.objectsAtlas.findRegion(name);
      }
      // The animation maps are handed over only after regions for all ids have been stored.
      BattleEffects.buildAnimations(this.tileAnimations);
      BattleEffects.buildAnimations(this.objectAnimations);
      this.phase += 1;
    }
    else if (this.phase == 2)
    {
      if (this.baseIndex < this.transitableCount)
      {
        fillTile(this.transitableData, this.baseIndex, true);
        this.baseIndex += 1;
      }
      else
      {
        // The cursor returns to the top-left cell so the blocked layer overlays the same cells in
        // the same order.
        this.phase += 1;
        this.rowIndex = 0;
        this.colIndex = 0;
      }
    }
    else if (this.phase == 3)
    {
      if (this.blockedIndex < this.blockedCount)
      {
        fillTile(this.blockedData, this.blockedIndex, false);
        this.blockedIndex += 1;
      }
      else
      {
        this.phase += 1;
      }
    }
    else if (this.phase == 4)
    {
      if (this.objectIndex < this.objectCount)
      {
        JsonValue tileJson = this.objectData.get(this.objectIndex);
        
        float x = tileJson.getFloat("x");
        // Converts the top-down y to a value measured against pixelHeight: height 10 and y 66 give
        // 154.
        float y = pixelHeight - tileJson.getFloat("y");
        int width = tileJson.getInt("width");
        int height = tileJson.getInt("height");
        int gid = tileJson.getInt("gid");
        
        boolean flipX = false;
        // In the Tiled gid format the top bit marks a horizontal flip and the next bit a vertical
        // flip; the mask below clears the top three flag bits to leave the tile id.
        if ((gid & 0x80000000) != 0) {
          flipX = true;
        }
        boolean flipY = false;
        if ((gid & 0x40000000) != 0) {
          flipY = true;
        }
        gid = gid & 0x1FFFFFFF;
        
        DrawableSprite sprite = new AnimatedSprite(gid, x, y, width, height, flipX, flipY);
        JsonValue properties = tileJson.get("properties");
        if (properties != null)
        {
          // A light wraps the base sprite, and a particle effect then wraps whatever sprite
          // exists. With both, the particle wrapper is outermost and is the one added to
          // mapObjects and placed on the grid.
          if (properties.has("light_id"))
          {
            int lightId = tileJson.get("properties").getInt("light_id");
            
            EffectSprite lightEffect = new EffectSprite(sprite,lightId);
            this.lightList.add(lightEffect);
            sprite = lightEffect;
          }
          if (properties.has("particle_effect"))
          {
            String particlesId = tileJson.get("properties").getString("particle_effect");
            
            ParticleEffectSprite particleEffect = new ParticleEffectSprite(sprite, particlesId);
            this.particleList.add(particleEffect);
            sprite = particleEffect;
          }
        }
        this.mapObjects.add(sprite);
        GameUtils.placeObject(this.tileGrid, sprite);
        this.objectIndex += 1;
      }
      else
      {
        this.phase += 1;
      }
    }
    else if (this.phase == 5) {
      return true;
    }
    return false;
  }
  
  /**
   * Sets the four counters that progress() reads back to zero; phase, row and column keep their
   * values.
   */
  public final void reset()
  {
    this.tilesetIndex = 0;
    this.baseIndex = 0;
    this.blockedIndex = 0;
    this.objectIndex = 0;
  }
  
  public final float progress()
  {
    // Each counter weighs a quarter: all tilesets done with half the walkable cells gives (1 + 0.5
    // + 0 + 0) / 4 = 0.375. Phase 1 has no counter and adds nothing.
    float tilesetProgress = this.tilesetIndex * 1.0F / this.tilesetCount;
    float baseProgress = this.baseIndex * 1.0F / this.transitableCount;
    float blockedProgress = this.blockedIndex * 1.0F / this.blockedCount;
    float objectProgress = this.objectIndex * 1.0F / this.objectCount;
    
    return (tilesetProgress + baseProgress + objectProgress + blockedProgress) / 4.0F;
  }
}
