/*
 * Holds the InputController it is built with and hands each gamble's shop id straight to its
 * acceptGamble, adding no checks of its own.
 */
package com.peltanex.littlewarbattles.controllers;

/**
 * Forwards the acceptance of a gamble offer to the input controller.
 */
final public class GambleAcceptor {

    final private InputController input;

    public GambleAcceptor(InputController input) {
        this.input = input;
    }

    final public void acceptGamble(final int shopId) {
        input.acceptGamble(shopId);
    }

}
