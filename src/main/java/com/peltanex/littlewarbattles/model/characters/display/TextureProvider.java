/*
 * A timed source that returns the frame to show for the given time step.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface TextureProvider extends Timed
{
    TextureRegion getFrame(float delta);
}
