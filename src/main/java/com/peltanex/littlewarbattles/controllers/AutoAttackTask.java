package com.peltanex.littlewarbattles.controllers;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

/**
 * This is the task that is scheduled while 'autoattack' is toggled on.
 */
final class AutoAttackTask extends Timer.Task {

    /**
     * Task scheduled by AutoAttacker. Each tick uses the owner's battle and turnHandler.
     */
    private AutoAttacker owner;

    /**
     * Every task created since the last resetAll, so stopAll can reach each owner.
     */
    private static final ArrayList<AutoAttackTask> tasks = new ArrayList<AutoAttackTask>();

    AutoAttackTask(AutoAttacker owner) {
        this.owner = owner;
        synchronized (tasks) {
            tasks.add(this);
        }
    }

    /**
     * Stops the auto attack of every owner whose task is still scheduled.
     */
    static void stopAll() {
        synchronized (tasks) {
            for (AutoAttackTask task : tasks) {
                if (task.isScheduled()) task.owner.stop();
            }
        }
    }

    /**
     * Stops every auto attack and forgets the tasks.
     */
    static void resetAll() {
        synchronized (tasks) {
            stopAll();
            tasks.clear();
        }
    }

    @Override
    public final void run() {
        Logger2.getInstance().log("sending auto attack");
        // The return value is ignored. The call is made for its effect.
        owner.battle.isActionAllowed(0);
        owner.turnHandler.restart();
    }
}
