/*
 * Bundles a map's tile array with lists for entities, projectiles and effects, plus the map index.
 * The array is sized [n2][n], so the second constructor argument sets the first index.
 */
package com.peltanex.littlewarbattles.model;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class TileGrid {
    public ArrayList entities;

	public ArrayList projectiles;
    public ArrayList effects;
    public int mapIndex;
    public GridTile[][] tiles;
    
    public TileGrid(final int n, final int n2, int mapIndex) {
        super();
        this.entities = new ArrayList();
        this.projectiles = new ArrayList();
        this.effects = new ArrayList();
        this.mapIndex = mapIndex;
        this.tiles = (GridTile[][])Array.newInstance(GridTile.class, n2, n);
    }
}
