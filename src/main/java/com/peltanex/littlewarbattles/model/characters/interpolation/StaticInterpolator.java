/*
 * Ignores every point, so update always finds an empty queue and never moves the target.
 */
package com.peltanex.littlewarbattles.model.characters.interpolation;

import com.peltanex.littlewarbattles.model.PathPoint;

public final class StaticInterpolator extends BaseInterpolator
{
    @Override
    public final void setTarget(PathPoint pathPoint)
    {
        // NOOP
    }
}
