/*
 * Cyan-tinted target sprite. The batch colour is set back to white afterwards so later draws are
 * untinted.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class CyanTargetSprite extends TargetSprite {
    public CyanTargetSprite(SpawnParams params) {
        super(params, NO_DURATION);
    }

    @Override
    public final void drawTarget(TextureRegion tex,boolean flip,SpriteBatch batch)
    {
        batch.setColor(Color.CYAN);
        // With width 40 at x 100, an unflipped draw starts at 80 with width 40. A flipped draw
        // starts at 120 with width -40, covering the same span mirrored.
        batch.draw(tex, flip ? world.getX() - width / 2 + width : world.getX() - width / 2, world.getY() - height / 2, flip ? -width : width, height);
        batch.setColor(Color.WHITE);
    }
}
