/*
 * Result of a mute, carrying the logged message, such as "Bob muted".
 */
package com.peltanex.littlewarbattles.chat.commands;

final class MuteResult extends EmptyResult {

    private String text;

    MuteResult(MuteCommand command, String text) {
        super();

        this.text = text;
    }

    @Override
    public final String getText() {
        return this.text;
    }

}
