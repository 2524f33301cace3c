/*
 * Contract for map sprites that sit on a grid tile and can be updated, reset and asked for their
 * position and size.
 */
package com.peltanex.littlewarbattles.model.sprites;

import com.peltanex.littlewarbattles.model.GridCell;
import com.peltanex.littlewarbattles.model.TileHolder;

public interface DrawableSprite extends TileHolder, GridCell
{
    void update(float deltaSeconds);
    
    void reset();
    
    float getX();
    
    float getY();
    
    float getWidth();
    
    float getHeight();
}
