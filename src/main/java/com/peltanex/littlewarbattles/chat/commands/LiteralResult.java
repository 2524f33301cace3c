/*
 * Result that hands back the raw text of a LiteralTerm, read at the moment getText is called.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.chat.CommandResult;

final class LiteralResult implements CommandResult {

    private LiteralTerm term;

    LiteralResult(LiteralTerm term) {
        this.term = term;
    }

    @Override
    public final String getText() {
        return this.term.text;
    }
}
