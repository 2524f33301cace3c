/*
 * Base timer that adds each update delta to its elapsed value and reports finished once that value
 * reaches the duration multiplied by 1000.
 */
package com.peltanex.littlewarbattles.model.characters.display;

public abstract class TimedAnimation implements Timed {

    public static int NO_DURATION = -1;

    private float durationMs;
    private float elapsed;

    public TimedAnimation(float durationSec) {
        durationMs = durationSec * 1000;
        elapsed = durationSec;
    }

    @Override
    public final void update(float delta) {
        elapsed += delta;
    }

    @Override
    public final boolean isFinished() {
        // NO_DURATION gives durationMs of -1000, and any negative value never finishes.
        return durationMs < 0 ? false : elapsed >= durationMs;
    }
}
