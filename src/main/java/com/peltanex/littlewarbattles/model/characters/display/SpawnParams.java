/*
 * Mutable holder of a Box and two floats, which TargetSprite copies as width and height each time
 * a sprite is built.
 */
package com.peltanex.littlewarbattles.model.characters.display;

import com.peltanex.littlewarbattles.model.geometry.Box;

public final class SpawnParams {
    public float x;
    public float y;
    public Box world;
    public SpawnParams(Box world1, float x1,float y1) {
        x = x1;
        y = y1;
        world = world1;
    }
}
