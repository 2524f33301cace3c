package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.Health;

/**
 * Same two-layer bar as MirroredSprite but the foreground width follows chargeRatio.
 */
public final class DoubleSprite extends FrameAnimation {
    public DoubleSprite(SpawnParams params, Health health) {
        super(params, health, TimedAnimation.NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch)
    {
        batch.draw(frame4, (battle.getX() - offsetX), (battle.getY() + baseY), halfWidth, stepHeight);
        // A chargeRatio of 0.5 draws the front bar at half of halfWidth.
        batch.draw(frame3, (battle.getX() - offsetX), (battle.getY() + baseY), sprites.chargeRatio*halfWidth, stepHeight);
    }

    @Override
    public final void reset() {}
}
