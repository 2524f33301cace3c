/*
 * Reacts to its component being set by calling the model's applyPoison for the entity, and to
 * removal by calling resetCharacterState; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class BuffListener extends BattleListener {

    public BuffListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyPoison(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.resetCharacterState(entityId);
    }
}
