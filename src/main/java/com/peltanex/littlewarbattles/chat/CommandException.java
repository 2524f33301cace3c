/*
 * Unchecked error thrown when a chat line cannot be parsed into commands.
 */
package com.peltanex.littlewarbattles.chat;

public final class CommandException extends RuntimeException {

	public CommandException(String message) {
		super(message);
	}
}
