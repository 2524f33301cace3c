/*
 * Holds one map cell: its row and column, its walkable flag, a pixel position derived from them,
 * the TileSprite that draws its ground, and the characters, drawable sprites and drops standing on
 * it. Each add or remove updates a per-kind list and the combined allObjects list together, so the
 * two stay in step. getAllObjects sorts the combined list before returning it. highlight swaps the
 * ground sprite for a blue-tinted one at the same spot.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.sprites.DrawableSprite;
import com.peltanex.littlewarbattles.util.GameUtils;

import java.util.ArrayList;

public final class GridTile implements GridCell {

    private ArrayList characters;
    /**
     * Reused by getCoordinates: each call overwrites and returns this same array, so a caller that
     * keeps it sees later values.
     */
    private int[] coords;
    public int row;
    public int column;
    public boolean walkable;
    private final int pixelX;
    private final int pixelY;
    private final int tileType;
    private TileSprite sprite;
    private ArrayList projectiles;
    private ArrayList specials;
    /**
     * Holds everything in the three per-kind lists; change it only through the add and remove
     * methods, or it no longer matches them.
     */
    private ArrayList allObjects;

    public GridTile(final int n, final int row, final int column, final boolean walkable) {
        super();
        this.coords = new int[2];
        this.row = row;
        this.column = column;
        this.walkable = walkable;
        // Tiles are 22 pixels square, so column 3 gives pixelX 66.
        this.pixelX = this.column * 22;
        // Rows are counted from the top, pixels from the bottom.
        this.pixelY = (BattleWorld.mapHeight - 1 - this.row) * 22;
        this.tileType = n;
        this.sprite = new TileSprite(this.pixelX, this.pixelY, this.tileType);
        this.characters = new ArrayList();
        this.projectiles = new ArrayList();
        this.specials = new ArrayList();
        this.allObjects = new ArrayList();
    }
    
    /**
     * Returns the live list filled by addSprite, not a copy.
     */
    public final ArrayList getSprites() {
		return this.projectiles;
	}
    
    public final void addDroppable(final Droppable e) {
        this.specials.add(e);
        this.allObjects.add(e);
    }
    
    public final void addCharacter(final BattleCharacter battleCharacter) {
        this.characters.add(battleCharacter);
        this.allObjects.add(battleCharacter);
    }
    
    public final void addSprite(final DrawableSprite drawableSprite) {
        this.projectiles.add(drawableSprite);
        this.allObjects.add(drawableSprite);
    }
    
    /**
     * Returns the live list, so changing it directly bypasses allObjects.
     */
    public final ArrayList getCharacters() {
        return this.characters;
    }

    @Override
    public final void render(final SpriteBatch spriteBatch, final float n) {
        this.sprite.draw(spriteBatch, n);
    }
    
    public final void removeSpecial(final Droppable e) {
        // ArrayList.remove drops the first equal element from each list; an object that is not
        // present leaves both lists unchanged.
        this.specials.remove(e);
        this.allObjects.remove(e);
    }
    
    public final void removeCharacter(final BattleCharacter battleCharacter) {
        this.characters.remove(battleCharacter);
        this.allObjects.remove(battleCharacter);
    }
    
    public final int[] getCoordinates() {
        this.coords[0] = this.row;
        this.coords[1] = this.column;
        return this.coords;
    }
    
    /**
     * Returns the live list of drops filled by addDroppable.
     */
    public final ArrayList getItems() {
        return this.specials;
    }
    
    @Override
    public final int getPixelY() {
        return this.pixelY;
    }

    @Override
    public final boolean isBlocking() {
        // Always false, whatever the walkable field holds.
        return false;
    }

    public final ArrayList getAllObjects() {
        // Passes the stored list to GameUtils.sortByValueDescending on every call and returns that
        // same list, not a copy.
        GameUtils.sortByValueDescending(this.allObjects);
        return this.allObjects;
    }
    
    public final void highlight() {
        // The ground sprite is replaced rather than layered; nothing here switches the tile back
        // to a plain TileSprite.
        this.sprite = null;
        this.sprite = new BlueTileSprite(this.pixelX, this.pixelY, this.tileType);
    }
}
