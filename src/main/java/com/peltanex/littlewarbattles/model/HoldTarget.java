/*
 * What a hold control acts on: it gives a position for hit-testing, draws itself with a progress
 * fraction while held, and receives onHoldComplete when a hold finishes.
 */
package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface HoldTarget
{
    void setBounds(final float p0, final float p1, final float p2);
    
    void setFrame(final int p0);
    
    void draw2(final SpriteBatch p0);
    
    void drawWithProgress(final SpriteBatch p0, final float p1);
    
    boolean hitTest(final float p0, final float p1);
    
    void onHoldComplete();
    
    float getX();
    
    void reset();
    
    float getY();
}
