/*
 * Result of sending plain chat, carrying the text that was passed to showMessage.
 */
package com.peltanex.littlewarbattles.chat.commands;

final class ChatSendResult extends EmptyResult {

    private String text;

    ChatSendResult(ChatSendCommand command, String text) {
        super();

        this.text = text;
    }

    @Override
    public final String getText() {
        return this.text;
    }

}
