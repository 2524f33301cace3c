/*
 * Reacts to its component being set by calling the model's applyShield for the entity, and to
 * removal by calling startCharacterAnimation; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class PoisonListener extends BattleListener {

    public PoisonListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyShield(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.startCharacterAnimation(entityId);
    }
}
