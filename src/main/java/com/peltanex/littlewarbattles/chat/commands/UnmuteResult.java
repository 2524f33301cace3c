/*
 * Result of an unmute, carrying the logged message, such as "Bob unmuted".
 */
package com.peltanex.littlewarbattles.chat.commands;

final class UnmuteResult extends EmptyResult {

    private String text;

    UnmuteResult(UnmuteCommand command, String text) {
        super();

        this.text = text;
    }

    @Override
    public final String getText() {
        return this.text;
    }

}
