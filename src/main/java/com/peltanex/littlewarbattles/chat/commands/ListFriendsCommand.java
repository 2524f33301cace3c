/*
 * Asks for the friends list by sending "/following" on the server-channel, returning a null-text
 * result.
 */
package com.peltanex.littlewarbattles.chat.commands;

public final class ListFriendsCommand implements com.peltanex.littlewarbattles.chat.Command {

    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
        context.getSession().showMessage("server-channel", "/following");
        return new EmptyResult();
    }
}
