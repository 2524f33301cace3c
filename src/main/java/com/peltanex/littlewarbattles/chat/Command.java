/*
 * Contract for one chat command step: run it against a context and return a result.
 */
package com.peltanex.littlewarbattles.chat;

public interface Command {

	CommandResult execute(CommandContext context);
}
