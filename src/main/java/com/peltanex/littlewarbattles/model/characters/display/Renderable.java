/*
 * A timed object that draws itself into a SpriteBatch. It is the type of the health-bar layer.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Renderable extends Timed {
    void draw(SpriteBatch batch);
}
