/*
 * Describes a rectangle around a center point whose grid size, half extents and four corner
 * offsets are filled in by a subclass. layout simply forwards to computeCorners, so the offsets
 * and sizes stay stale until layout is called with the current width, height and rotation code.
 */
package com.peltanex.littlewarbattles.model.geometry;

public abstract class Footprint {
    public int gridHeight;
    public float halfHeight;
    public int gridWidth;
    public float halfWidth;
    protected double offsetX0;
    protected double offsetX1;
    protected double offsetX2;
    protected double offsetX3;
    protected double offsetY0;
    protected double offsetY1;
    protected double offsetY2;
    protected double offsetY3;
    private float centerX;
    private float centerY;

    public Footprint(float x, float y) {
        this.centerX = x;
        this.centerY = y;
    }

    public final float getWidth() {
        // The center cancels out, so the result is twice halfWidth, give or take float rounding.
        return centerX+halfWidth-(centerX-halfWidth);
    }

    /**
     * Implementations must set gridWidth, gridHeight, halfWidth, halfHeight and all eight offsets.
     */
    protected abstract void computeCorners(int width, int height, int rotation);

    public final float getHeight() {
        return centerY+halfHeight-(centerY-halfHeight);
    }

    public final void layout(int width, int height, int rotation) {
        computeCorners(width, height, rotation);
    }

    public final float getCenterX() {
        return centerX;
    }

    public final float getCenterY() {
        return centerY;
    }

    public final void setCenter(float x, float y) {
        centerX = x;
        centerY = y;
    }
}
