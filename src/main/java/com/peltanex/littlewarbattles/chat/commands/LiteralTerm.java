/*
 * Wraps one word, or a whole chat line, as a command whose result text is that string unchanged.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.chat.CommandContext;
import com.peltanex.littlewarbattles.chat.CommandResult;

public final class LiteralTerm implements com.peltanex.littlewarbattles.chat.Command {

    /**
     * Package-private, so LiteralResult can read it directly.
     */
    final String text;

    public LiteralTerm(String text) {
        this.text = text;
    }

    @Override
    public final CommandResult execute(CommandContext context) {
        return new LiteralResult(this);
    }
}
