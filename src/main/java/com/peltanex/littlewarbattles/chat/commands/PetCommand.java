/*
 * Sends the argument as a pet name on the say-channel, as "/pet <name>". The name is lowercased
 * and stripped of every non-letter first.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.chat.CommandResult;

public final class PetCommand implements Chainable, com.peltanex.littlewarbattles.chat.Command {

    private com.peltanex.littlewarbattles.chat.Command command;

    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
        CommandResult nameResult = this.command.execute(context);
        // The name is lowercased before the letter filter, so only a-z survive: "Mr_Fluffy2"
        // becomes "mrfluffy". A name made only of digits or symbols leaves the line "/pet ".
        String name = nameResult.getText().toLowerCase();
        String filteredName = name.replaceAll("[^A-Za-z]+", "");
        context.getSession().showMessage("say-channel", "/pet " + filteredName);
        return new EmptyResult();
    }

    /**
     * Stores the argument command and returns this for SequenceCommand to run.
     */
    @Override
    public final Object bind(Object context) {
        this.command = (com.peltanex.littlewarbattles.chat.Command) context;
        return this;
    }
}
