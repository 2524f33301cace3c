/*
 * Forwards slot selections unchanged to the InputController it was built with.
 */
package com.peltanex.littlewarbattles.controllers;

final public class SlotSelector {
    final private InputController input;

    public SlotSelector(InputController input) {
        this.input = input;
    }

    final public void selectSlot(final int slotNumber) {
        input.selectSlot(slotNumber);
    }
}
