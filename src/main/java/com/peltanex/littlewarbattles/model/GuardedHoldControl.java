/*
 * Wraps another HoldControl and forwards every call to it unchanged except draw, which is skipped
 * early in a hold. Input, timing and completion stay entirely with the inner control.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public final class GuardedHoldControl implements HoldControl
{
    private HoldControl inner;
    
    public GuardedHoldControl(final HoldControl inner) {
        super();
        this.inner = inner;
    }
    
    @Override
    public final void press() {
        this.inner.press();
    }
    
    @Override
    public final void update(final float n, final float n2, final float n3) {
        this.inner.update(n, n2, n3);
    }
    
    // Only drawn once the hold has passed 20% of its duration.
    @Override
    public final void draw(final SpriteBatch spriteBatch) {
        // Example: over a TimedHoldControl with a duration of 1.0, drawing starts once more than
        // 0.2 seconds of holding have built up.
        if (this.inner.getProgress() > 0.2f) {
            this.inner.draw(spriteBatch);
        }
    }
    
    @Override
    public final boolean isInside(final float n, final float n2) {
        return this.inner.isInside(n, n2);
    }
    
    @Override
    public final void release() {
        this.inner.release();
    }
    
    @Override
    public final void cancel() {
        this.inner.cancel();
    }
    
    @Override
    public final float getProgress() {
        return this.inner.getProgress();
    }
}
