/*
 * Result returned when no broker offer matches the entered code; its text is fixed.
 */
package com.peltanex.littlewarbattles.chat.commands;

final class InvalidCodeResult extends EmptyResult {

    InvalidCodeResult(BrokerOffersCommand command) {

    }

    @Override
    public final String getText() {
        return "invalid code";
    }

}
