/*
 * Result of the help command, carrying the usage lines joined by newlines.
 */
package com.peltanex.littlewarbattles.chat.commands;

final class HelpResult extends EmptyResult {

	private String text;

	HelpResult(HelpCommand command, String text) {
		super();

		this.text = text;
	}

	@Override
	public final String getText() {
		return this.text;
	}

}
