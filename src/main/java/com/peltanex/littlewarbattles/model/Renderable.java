/*
 * Anything that draws itself into a given SpriteBatch.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Renderable
{
    void draw(final SpriteBatch p0);
}
