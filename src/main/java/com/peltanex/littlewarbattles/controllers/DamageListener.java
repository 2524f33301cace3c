/*
 * Reacts to its component being set by passing both the entity and the component id to the model's
 * applySalvage, and to removal by calling markCharacterAlive.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class DamageListener extends BattleListener {

    public DamageListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applySalvage(entityId, componentId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.markCharacterAlive(entityId);
    }
}
