/*
 * Untinted target sprite drawn at 1.25 times the size from SpawnParams and centred on the world
 * box.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class LargeTargetSprite extends TargetSprite {
    public LargeTargetSprite(SpawnParams params) {
        super(params, NO_DURATION);
        // For example, a size of 40 by 32 becomes 50 by 40.
        width *= 1.25f;
        height *= 1.25f;
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip,SpriteBatch batch)
    {
        batch.draw(tex, flip ? world.getX() - width/2 + width : world.getX() - width/2, world.getY() - height/2, flip ? -width : width, height);
    }
}
