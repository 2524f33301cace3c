package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Default untinted target at spawn size, restored whenever another target ends.
 */
public final class PlainTargetSprite extends TargetSprite {
    public PlainTargetSprite(SpawnParams params) {
        super(params, NO_DURATION);
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip,SpriteBatch batch)
    {
        // a flipped draw is shifted by the width and uses a negative width
        batch.draw(tex, flip ? world.getX() - width / 2 + width : world.getX() - width / 2, world.getY() - height / 2, flip ? -width : width, height);
    }
}
