/*
 * Timer task that, when it fires, calls onTimeout on its ServerConnection, which schedules it 10
 * seconds ahead.
 */
package com.peltanex.littlewarbattles.connection;

import com.badlogic.gdx.utils.Timer;

final class ConnectTimeoutTask extends Timer.Task
{
    private ServerConnection owner;

    ConnectTimeoutTask(final ServerConnection owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.onTimeout();
    }
}
