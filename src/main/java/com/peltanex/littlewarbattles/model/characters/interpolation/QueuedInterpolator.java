package com.peltanex.littlewarbattles.model.characters.interpolation;

import com.peltanex.littlewarbattles.model.MoveEffect;
import com.peltanex.littlewarbattles.model.PathPoint;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

/**
 * Buffers full paths between snapshots and consumes several points per frame to keep up.
 */
public final class QueuedInterpolator extends BaseInterpolator
{
    /**
     * Null until the first snapshot arrives, which is only stored and produces no path.
     */
    private PathPoint lastSnapshot;

    @Override
    public final void update(float delta)
    {
        int qSize = queue.size();
        int processSize;

        // the number of points consumed this frame depends on the frame time
        processSize = (int)(1.0f / delta * -0.1428f + 9.57f);

        // Nothing is applied when the queue is empty, so effect below is never left null.
        if (qSize != 0)
        {
            // if processSize goes below 1, set iterations to 1
            if (processSize <= 0)
                processSize = 1;

            // if we try and process more points than we have, go to the end of the queue
            if (processSize > qSize)
                processSize = qSize;

            MoveEffect effect = null;

            // drop the points, only the last one removed is applied
            for (int i = 0; i < processSize; i++)
            {
                effect = (MoveEffect)(queue.remove(0));
            }

            // use the last processed point as our interpolation
            effect.applyTo(target);
        }
    }

    @Override
    public final void setTarget(PathPoint snapShot)
    {
        if (lastSnapshot != null)
        {
            // The path runs from the previous snapshot to this one; active is passed through to
            // buildPath.
            ArrayList path = snapShot.buildPath(active, lastSnapshot);

            // cap the queue size
            if (queue.size() > 2000)
            {
                queue.clear();

                Logger2.getInstance().log("Max other player interpolation queue reached");
            }
            else if (queue.size() > 8)
            {
                queue.remove(0);
                queue.remove(3);
            }

            for (Object ap : path)
            {
                queue.add((PathPoint)ap);
            }
        }

        // Stored even on the first call so the next snapshot has a starting point.
        lastSnapshot = snapShot;
    }


}
