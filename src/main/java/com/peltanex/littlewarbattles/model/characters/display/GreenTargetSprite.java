/*
 * Target sprite drawn with a green tint at the size copied from SpawnParams and centred on the
 * world box. The tint is reset to white afterwards so it does not leak into later draws.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GreenTargetSprite extends TargetSprite {
    public GreenTargetSprite(SpawnParams params) {
        super(params, NO_DURATION);
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip, SpriteBatch batch)
    {
        batch.setColor(Color.GREEN);
        // a flipped draw is shifted by the width and uses a negative width
        batch.draw(tex, flip ? world.getX() - width / 2 + width : world.getX() - width / 2, world.getY() - height / 2, flip ? -width : width, height);
        batch.setColor(Color.WHITE);
    }
}
