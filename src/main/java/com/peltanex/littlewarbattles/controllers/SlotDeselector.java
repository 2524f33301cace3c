package com.peltanex.littlewarbattles.controllers;

/**
 * Forwards slot deselection to the input controller.
 */
final public class SlotDeselector {

    final private InputController input;

    public SlotDeselector(InputController input) {
        this.input = input;
    }

    final public void deselectSlot(final int slotNumber) {
        input.deselectSlot(slotNumber);
    }

}
