/*
 * A timed object that can draw itself into a SpriteBatch.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Drawable2 extends Timed
{
    void draw(SpriteBatch batch);
}
