/*
 * Forwards each relay call as a sendDelete for the same entity id to the InputController it holds.
 */
package com.peltanex.littlewarbattles.controllers;

public final class ModelRelay {

    private InputController model;

    public ModelRelay(InputController model) {
        this.model = model;
    }

    public final void relay(int entityId) {
        model.sendDelete(entityId);
    }

}
