/*
 * Plain data holder for one map's settings: asset names, numeric id and string lists. toString
 * prints the atlas and map names plus the player-set count, so playerSets must be non-null.
 */
package com.peltanex.littlewarbattles.maprender;

import java.util.ArrayList;

public final class MapConfig {
    public String objectSet;
    public String mapName;
    public String tileSet;
    public String description;
    public int mapId;
    public ArrayList<String> resources;
    public ArrayList<String> spawns;
    public ArrayList<String> playerSets;
    public ArrayList<String> sectors;

    @Override
    public String toString() {
       return "objectSet: " +
          objectSet +
          " tileSet: " +
          tileSet +
          " mapName: " +
          mapName +
          "playerSet Size:" +
          playerSets.size();
    }
 }
