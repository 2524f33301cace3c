package com.peltanex.littlewarbattles.model.effects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Interface for entities that draw themselves but also keep track of their life
 * duration.  Useful for particle effects and interface effects such as popup
 * a text.
 */
public interface RenderableTimed
{
    void draw(SpriteBatch batch, float stateTime);

    boolean isFinished();
}
