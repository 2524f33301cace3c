/*
 * Draws a bar from two frames at the same spot: attackFrame at full width, then idleFrame on top,
 * scaled by the health ratio.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.Health;

public final class MirroredAnimation extends FrameAnimation {

    public MirroredAnimation(SpawnParams params, Health sprites) {
        super(params, sprites, TimedAnimation.NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch) {
        batch.draw(attackFrame, battle.getX() - offsetX, battle.getY() + baseY, halfWidth, stepHeight);
        // Drawn second so it overlays the first frame. With halfWidth 20 and healthRatio 0.25, it
        // covers 5 units.
        batch.draw(idleFrame, battle.getX() - offsetX, battle.getY() + baseY, halfWidth * sprites.healthRatio, stepHeight);
    }

    @Override
    public final void reset() {}
}
