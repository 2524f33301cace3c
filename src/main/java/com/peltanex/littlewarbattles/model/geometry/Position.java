/*
 * Mutable circle: x and y are public fields, while the radius is private and read through
 * getRadius.
 */
package com.peltanex.littlewarbattles.model.geometry;

/**
 * Point with a radius around it, used as the circle a melee spell covers.
 */
public final class Position {
    public float x;
    public float y;
    private float radius;

    public Position(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public final float getRadius() {
        return radius;
    }

    /**
     * setValue changes only the radius; the centre stays where it is.
     */
    public final void setValue(float radius) {
        this.radius = radius;
    }
}
