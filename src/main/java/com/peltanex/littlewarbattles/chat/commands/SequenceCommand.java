/*
 * Pairs a chainable command with its argument and defers binding until execution, which lets the
 * parser build the tree word by word.
 */
package com.peltanex.littlewarbattles.chat.commands;

public final class SequenceCommand implements com.peltanex.littlewarbattles.chat.Command {

    private final Chainable chainable;

    private final com.peltanex.littlewarbattles.chat.Command command;

    public SequenceCommand(Chainable chainable, com.peltanex.littlewarbattles.chat.Command command) {

        this.chainable = chainable;
        this.command = command;
    }

    // Binds the argument to the command and runs the bound command
    @Override
    public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
        // bind stores the argument on the chainable itself, so each execution rebinds the same
        // instance before running it.
        Object bound = this.chainable.bind(this.command);
        // Every shown Chainable also implements Command and returns itself from bind, so this cast
        // holds for them.
        com.peltanex.littlewarbattles.chat.CommandResult result = ((com.peltanex.littlewarbattles.chat.Command) bound).execute(context);
        return result;
    }
}
