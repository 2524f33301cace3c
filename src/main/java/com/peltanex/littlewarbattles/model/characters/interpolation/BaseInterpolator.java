/*
 * Queues movement effects for one BattleCharacter and applies at most one per update, oldest
 * first.
 */
package com.peltanex.littlewarbattles.model.characters.interpolation;

import com.peltanex.littlewarbattles.model.MoveEffect;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

import java.util.ArrayList;

public abstract class BaseInterpolator implements Interpolator
{
    protected boolean active = false;
    protected BattleCharacter target;
    /**
     * Created by setTarget(BattleCharacter), which must be called before update or queueing
     * points. Calling it again discards any queued entries.
     */
    protected ArrayList queue;

    @Override
    public final void start()
    {
        active = true;
    }

    @Override
    public void update(float delta)
    {
        // The base update ignores both delta and active.
        if (!queue.isEmpty())
        {
            MoveEffect me = (MoveEffect)(queue.remove(0));
            me.applyTo(target);
        }
    }

    @Override
    public final void setTarget(BattleCharacter target)
    {
        queue = new ArrayList();
        this.target = target;
    }

    @Override
    public final void stop()
    {
        this.active = false;
    }
}
