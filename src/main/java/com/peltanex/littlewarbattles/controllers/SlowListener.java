/*
 * Reacts to its component being set by calling the model's applySlow for the entity, and to
 * removal by calling finishCharacterAnimation; componentId is not used.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class SlowListener extends BattleListener {

    public SlowListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applySlow(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        model.finishCharacterAnimation(entityId);
    }
}
