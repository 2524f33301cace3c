/*
 * A timed object that draws a given frame as a target, optionally flipped horizontally.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface TargetRenderer extends Timed {
    void drawTarget(TextureRegion textureRegion, boolean flip, SpriteBatch spriteBatch);
}
