/*
 * Adds the argument name to the ChatMuteManager singleton, logs a confirmation to the user and
 * returns it as the result text.
 */
package com.peltanex.littlewarbattles.chat.commands;

import com.peltanex.littlewarbattles.chat.CommandResult;
import com.peltanex.littlewarbattles.model.ChatMuteManager;

public final class MuteCommand implements Chainable, com.peltanex.littlewarbattles.chat.Command {

	private com.peltanex.littlewarbattles.chat.Command command;

	@Override
	public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
		// Runs the bound argument for the player name; bind must have been called first.
		CommandResult muteResult = this.command.execute(context);
		String muted = muteResult.getText();

		ChatMuteManager.getInstance().mute(muted);

		// For the argument "Bob" the message is "Bob muted", which is both logged and returned.
		String message = muted + " muted";
		context.getUser().log(message);
		return new MuteResult(this, message);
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
