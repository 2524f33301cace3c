/*
 * Repeats an attack on a libGDX Timer while toggled on. Each tick of AutoAttackTask calls
 * battle.isActionAllowed(0) and restarts turnHandler, which is why those two fields are
 * package-visible. The attacker animation loops from its current frame while running and is set to
 * loop from the start when stopped.
 */
package com.peltanex.littlewarbattles.controllers;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.championselect.AnimatedImage;

/**
 * This is responsible for calling the attack at specific intervals.
 */

public final class AutoAttacker {

    private boolean running;
    private Timer.Task timerTask;
    InputController battle;
    AnimatedImage turnHandler;
    private AnimatedImage attacker;
    /**
     * Added to 0.2 to form the repeat period. Example: 0 ticks every 0.2 seconds and 1.5 every 1.7
     * seconds.
     */
    private float interval = 0f;

    public AutoAttacker(InputController battle, AnimatedImage attacker, AnimatedImage turnHandler) {
        this.battle = battle;
        this.attacker = attacker;
        this.turnHandler = turnHandler;
        running = false;
    }

    private void stopTimer() {
        attacker.enableLoopFromStart();
        running = false;
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    public final void toggleAutoAttack() {
        running = !running;
        if (running) {
            attacker.enableLoopFromCurrent();
            timerTask = new AutoAttackTask(this);
            // A delay of 0 fires the first tick immediately.
            Timer.schedule(timerTask, 0f, interval + 0.2f);
        } else {
            stopTimer();
        }
    }

    public final void setInterval(float interval) {
        // Cancels any running task, so a new interval only applies at the next toggle on.
        stopTimer();
        this.interval = interval;
    }

    public final void stop() {
        stopTimer();
    }

}
