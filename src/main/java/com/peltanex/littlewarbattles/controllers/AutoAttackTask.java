package com.peltanex.littlewarbattles.controllers;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * This is the task that is scheduled while 'autoattack' is toggled on.
 */
final class AutoAttackTask extends Timer.Task {

    /**
     * Task scheduled by AutoAttacker. Each tick uses the owner's battle and turnHandler.
     */
    private AutoAttacker owner;

    AutoAttackTask(AutoAttacker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Logger2.getInstance().log("sending auto attack");
        // The return value is ignored. The call is made for its effect.
        owner.battle.isActionAllowed(0);
        owner.turnHandler.restart();
    }
}
