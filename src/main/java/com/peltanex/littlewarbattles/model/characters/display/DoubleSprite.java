package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.Health;

/**
 * Same two-layer bar as MirroredSprite but the foreground width follows livesRatio.
 */
public final class DoubleSprite extends FrameAnimation {
    public DoubleSprite(SpawnParams params, Health health) {
        super(params, health, TimedAnimation.NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch)
    {
        batch.draw(hitFrame, (battle.getX() - offsetX), (battle.getY() + baseY), halfWidth, stepHeight);
        // A livesRatio of 0.5 draws the front bar at half of halfWidth.
        batch.draw(deathFrame, (battle.getX() - offsetX), (battle.getY() + baseY), sprites.livesRatio*halfWidth, stepHeight);
    }

    @Override
    public final void reset() {}
}
