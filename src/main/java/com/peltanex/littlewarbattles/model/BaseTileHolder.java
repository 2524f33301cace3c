/*
 * Stores the GridTile an object sits on; subclasses can reach the protected field directly, and it
 * stays null until setTile is called.
 */
package com.peltanex.littlewarbattles.model;

public class BaseTileHolder implements TileHolder
{
    protected GridTile tile;
    
    @Override
    public final GridTile getTile() {
        return this.tile;
    }
    
    @Override
    public final void setTile(final GridTile tile) {
        this.tile = tile;
    }
}
