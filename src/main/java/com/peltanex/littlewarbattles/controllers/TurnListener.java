/*
 * Reacts to its component being set by passing both ids to the model's applyMadness. When that
 * entity is model.localPlayerId, it also resets the controller's player action. On removal it
 * calls markCharacterSelected.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.BattleWorld;

public final class TurnListener extends BattleListener {

    private GameController controller;

    public TurnListener(BattleWorld model, GameController controller) {
        super(model);
        this.controller = controller;
    }

    @Override
    public final void onSet(int entityId, int componentId) {
        model.applyMadness(entityId, componentId);

        // The model is updated before the reset, so the controller sees the new state.
        if (entityId == model.localPlayerId) {
            controller.resetPlayerAction();
        }
    }

    @Override
    public final void onRemove(int entityId) {
        model.markCharacterSelected(entityId);
    }
}
