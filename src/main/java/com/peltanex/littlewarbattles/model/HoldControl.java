/*
 * Contract for press-and-hold input: callers press, feed update with elapsed time and a touch
 * point, then release or cancel, while getProgress reports how far the hold has got.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface HoldControl
{
    void press();
    
    void update(final float p0, final float p1, final float p2);
    
    void draw(final SpriteBatch p0);
    
    boolean isInside(final float p0, final float p1);
    
    void release();
    
    void cancel();
    
    float getProgress();
}
