/*
 * Reacts to its component being set by calling the model's applyBurn for the entity, and to
 * removal by calling removeBurnState; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class ShieldListener extends BattleListener {

    public ShieldListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyBurn(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.removeBurnState(entityId);
    }
}
