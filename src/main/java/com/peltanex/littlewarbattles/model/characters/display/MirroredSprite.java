package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.Health;

/**
 * Draws a background bar at full halfWidth and a foreground bar scaled by healthRatio on top of it.
 */
public final class MirroredSprite extends FrameAnimation
{
    public MirroredSprite(SpawnParams params, Health health) {
        super(params, health, TimedAnimation.NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch)
    {
        // The background is drawn first so the scaled frame overlays it; both share the same
        // origin.
        batch.draw(portraitFrame, (battle.getX() - offsetX), (battle.getY() + baseY), halfWidth, stepHeight);
        batch.draw(iconFrame, (battle.getX() - offsetX), (battle.getY() + baseY), sprites.healthRatio*halfWidth, stepHeight);
    }

    @Override
    public final void reset() {}
}
