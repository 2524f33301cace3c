/*
 * Reacts to its component being set by calling the model's applyBerserker for the entity, and to
 * removal by calling beginCharacterTurn; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class HealthListener extends BattleListener {

    public HealthListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyBerserker(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.beginCharacterTurn(entityId);
    }
}
