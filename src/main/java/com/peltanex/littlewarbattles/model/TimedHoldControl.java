/*
 * Turns a press held near a HoldTarget into a one-time completion. update adds the frame time,
 * drops the hold when the touch leaves a 15-unit radius around the target, and builds hold time
 * only while holding. Once hold time passes the duration, the target's onHoldComplete fires and
 * the hold ends. While held, draw shows the target with progress capped at 1.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.util.GameUtils;

public final class TimedHoldControl implements HoldControl {
    private HoldTarget target;
    private float holdTime;
    private float totalTime;
    private float duration;
    private boolean holding;
    private float hitRadius;
    private boolean completed;
    
    public TimedHoldControl(final HoldTarget holdTarget, final float n, final float n2) {
        super();
        this.target = holdTarget;
        this.duration = n;
        this.hitRadius = 15.0f;
        // Starts in the cancelled state: not holding, no time built up, not completed.
        this.cancel();
    }
    
    @Override
    public final void press() {
        this.holding = true;
    }
    
    @Override
    public final void update(final float n, final float n2, final float n3) {
        this.totalTime += n;
        if (!this.isInside(n2, n3)) {
            this.holding = false;
        }
        if (this.holding) {
            this.holdTime += n;
        }
        else {
            // Letting go or sliding out resets hold time to zero, so progress restarts rather than
            // pausing.
            this.holdTime = 0.0f;
        }
        // Fires the target once per hold; cancel() re-arms it.
        if (this.holdTime > this.duration) {
            if (!this.completed) {
                this.completed = true;
                this.target.onHoldComplete();
            }
            // Clearing holding makes the next update reset hold time; a new press counts up again
            // but cannot fire until cancel.
            this.holding = false;
        }
    }
    
    @Override
    public final void draw(final SpriteBatch spriteBatch) {
        if (this.holding) {
            // Example: 0.3 s held against a 0.5 s duration draws at 0.6.
            float forward = this.holdTime / this.duration;
            if (forward > 1.0f) {
                forward = 1.0f;
            }
            this.target.drawWithProgress(spriteBatch, forward);
        }
    }
    
    @Override
    public final boolean isInside(final float n, final float n2) {
        return GameUtils.isWithinRange(this.hitRadius, this.target.getX(), this.target.getY(), n, n2);
    }
    
    @Override
    public final void release() {
        this.holding = false;
    }
    
    @Override
    public final void cancel() {
        this.totalTime = 0.0f;
        this.holdTime = 0.0f;
        this.holding = false;
        this.completed = false;
    }
    
    @Override
    public final float getProgress() {
        // Uncapped, unlike the value used in draw, and zero after any update made while not
        // holding.
        return this.holdTime / this.duration;
    }
}
