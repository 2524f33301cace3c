/*
 * Draws a tile sprite with a blue tint.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class BlueTileSprite extends TileSprite
{
    public BlueTileSprite(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
    
    @Override
    public final void draw(final SpriteBatch spriteBatch, final float n) {
        spriteBatch.setColor(Color.BLUE);
        // The batch colour is reset to white afterwards so later draws on the same batch are not
        // tinted blue.
        super.draw(spriteBatch, n);
        spriteBatch.setColor(Color.WHITE);
    }
}
