/*
 * Reacts to its component being set on an entity by calling the model's applyTransform for it, and
 * to removal by calling endCharacterTurn; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class ArmorListener extends BattleListener {

    public ArmorListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyTransform(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.endCharacterTurn(entityId);
    }
}
