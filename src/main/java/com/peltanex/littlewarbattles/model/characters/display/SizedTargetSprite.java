/*
 * Untinted, centred target sprite whose size comes from the sizes array instead of from
 * SpawnParams.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SizedTargetSprite extends TargetSprite {
    public SizedTargetSprite(SpawnParams params,float[] sizes) {
        super(params, NO_DURATION);
        // sizes[0] is the width and sizes[1] is the height, so the array needs at least two
        // entries.
        width = sizes[0];
        height = sizes[1];
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip,SpriteBatch batch)
    {
        batch.draw(tex, flip ? world.getX() - width / 2 + width : world.getX() - width / 2, world.getY() - height / 2, flip ? -width : width, height);
    }
}
