/*
 * Removes the argument name from the follow list by sending "/unfollow <name>" on the
 * server-channel, returning a null-text result.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.chat.CommandResult;

public final class RemoveFriendCommand implements Chainable, com.peltanex.littlewarbattles.chat.Command {

    private com.peltanex.littlewarbattles.chat.Command command;

    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
        // Runs the bound argument for the name in its original case; bind must have been called
        // before execute.
        CommandResult nameResult = this.command.execute(context);

        String name = nameResult.getText();

        context.getSession().showMessage("server-channel", "/unfollow " + name);

        return new EmptyResult();
    }

    /**
     * Stores the argument command and returns this, so SequenceCommand can run the bound command.
     */
    @Override
    public final Object bind(Object context) {
        this.command = (com.peltanex.littlewarbattles.chat.Command) context;
        return this;
    }
}
