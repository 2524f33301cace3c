/*
 * Holds a position and integer size; y is treated as the vertical middle, so getZ and getMinY give
 * the upper and lower edges.
 */
package com.peltanex.littlewarbattles.model.geometry;

public final class Box {
    private float x;
    private float y;
    public int height;
    public int width;

    public Box(float posX, float posY, int w, int h) {
        width = w;
        height = h;
        set(posX, posY);
    }

    public final float getX() {
        return x;
    }

    public final void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getY() {
        return y;
    }

    public final float getZ() {
        // Half the height uses an integer shift, so odd heights round down: y 10 with height 5
        // gives 12.
        return y+(height >> 1);
    }

    public final float getMinY() {
        return y-(height >> 1);
    }
}
