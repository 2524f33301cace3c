/*
 * Listener whose set and remove callbacks do nothing; use it where a BattleListener is required
 * but no reaction is wanted.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class NoOpBattleListener extends BattleListener {

    public NoOpBattleListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {

    }

    @Override
    public final void onRemove(int entityId) {

    }
}
