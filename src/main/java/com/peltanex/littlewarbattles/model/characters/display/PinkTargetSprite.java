/*
 * Target sprite drawn with a pink tint at the size copied from SpawnParams and centred on the
 * world box. The tint is reset to white afterwards so it does not affect later draws in the batch.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class PinkTargetSprite extends TargetSprite {
    public PinkTargetSprite(SpawnParams params) {
        super(params, NO_DURATION);
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip,SpriteBatch batch)
    {
        batch.setColor(Color.PINK);
        // a flipped draw is shifted by the width and uses a negative width
        batch.draw(tex, flip ? world.getX() - width / 2 + width : world.getX() - width / 2, world.getY() - height / 2, flip ? -width : width, height);
        batch.setColor(Color.WHITE);
    }
}
