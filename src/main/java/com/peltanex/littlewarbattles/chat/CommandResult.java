package com.peltanex.littlewarbattles.chat;

/**
 * Text produced by a command; may be null.
 */
public interface CommandResult {

	String getText();
}
