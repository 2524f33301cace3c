package com.peltanex.littlewarbattles.model;

/**
 * An object that knows which grid tile it occupies.
 */
public interface TileHolder
{
    GridTile getTile();
    
    void setTile(final GridTile p0);
}
