/*
 * Keeps only the newest point in the queue, so the next update applies it and leaves the queue
 * empty.
 */
package com.peltanex.littlewarbattles.model.characters.interpolation;

import com.peltanex.littlewarbattles.model.PathPoint;

public final class ReplaceInterpolator extends BaseInterpolator
{
    @Override
    public final void setTarget(PathPoint pathPoint)
    {
        queue.clear();
        queue.add(pathPoint);
    }
}
