/*
 * Frame animation whose draw and reset do nothing. It is built with NO_DURATION so it never
 * reports finished, yet FrameAnimation still copies its frames and sizes.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.characters.Health;

public final class BlankAnimation extends FrameAnimation {

    public BlankAnimation(SpawnParams params, Health sprites) {
        super(params, sprites, TimedAnimation.NO_DURATION);
    }

    @Override
    public final void draw(SpriteBatch batch) {}

    @Override
    public final void reset() {}
}
