/*
 * Sends a plain chat line by running the wrapped command for its text and passing that text to the
 * session's showMessage.
 */
package com.peltanex.littlewarbattles.chat.commands;

public final class ChatSendCommand implements com.peltanex.littlewarbattles.chat.Command {

    private final com.peltanex.littlewarbattles.chat.Command command;

    public ChatSendCommand(com.peltanex.littlewarbattles.chat.Command command) {
        this.command = command;
    }

    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
        com.peltanex.littlewarbattles.chat.CommandResult result = this.command.execute(context);
        String text = result.getText();
        // The first argument is the context's input, where the other commands pass a fixed channel
        // name.
        context.getSession().showMessage(context.getInput(), text);
        // Unlike the friend commands, this returns the text that was sent.
        return new ChatSendResult(this, text);
    }
}
