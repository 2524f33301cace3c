/*
 * Reacts to its component being set by calling the model's triggerVisualEffect for the entity. On
 * removal it logs the event and then calls setCharacterAction for that entity.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.util.Logger2;

public final class StunListener extends BattleListener {

    public StunListener(BattleWorld model) {
        super(model);
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.triggerVisualEffect(entityId);
    }

    @Override
    public final void onRemove(int entityId) {
        Logger2.getInstance().log("Stun removed");
        model.setCharacterAction(entityId);
    }
}
