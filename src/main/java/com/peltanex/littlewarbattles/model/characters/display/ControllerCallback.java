/*
 * Revive hook that CharacterController registers with Health. Running it rebuilds the controller's
 * health-bar layer through onPendingEnded.
 */
package com.peltanex.littlewarbattles.model.characters.display;

final class ControllerCallback implements Runnable {
    private CharacterController controller;

    ControllerCallback(CharacterController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.onPendingEnded();
    }
}
