/*
 * Reacts to its component being set by calling the model's applyReflect for the entity, and to
 * removal by calling markCharacterDead; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class DebuffListener extends BattleListener {

    public DebuffListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyReflect(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.markCharacterDead(entityId);
    }
}
