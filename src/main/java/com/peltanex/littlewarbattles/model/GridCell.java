/*
 * An item on the grid that renders with an elapsed time and reports its pixel Y and whether it
 * blocks.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface GridCell
{
    void render(final SpriteBatch p0, final float p1);
    
    int getPixelY();
    
    boolean isBlocking();
}
