/*
 * Lifecycle shared by every layer: advance with update, poll isFinished, then release with reset.
 */
package com.peltanex.littlewarbattles.model.characters.display;

public interface Timed
{
    void update(float delta);
    boolean isFinished();
    void reset();
}
