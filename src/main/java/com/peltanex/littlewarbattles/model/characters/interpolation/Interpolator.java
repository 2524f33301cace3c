/*
 * Contract for moving a BattleCharacter: choose the character, feed it PathPoint updates, and
 * advance it with update between start and stop.
 */
package com.peltanex.littlewarbattles.model.characters.interpolation;

import com.peltanex.littlewarbattles.model.PathPoint;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public interface Interpolator
{
    void start();
    void update(float delta);
    void setTarget(PathPoint pathPoint);
    void setTarget(BattleCharacter bc);
    void stop();
}
