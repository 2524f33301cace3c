package com.peltanex.littlewarbattles.chat.commands;

/**
 * Result of listing the muted players, carrying the header and the names joined by newlines.
 */
final class MutedListResult extends EmptyResult {

	private String text;

	MutedListResult(MutedListCommand command, String text) {
		super();

		this.text = text;
	}

	@Override
	public final String getText() {
		return this.text;
	}

}
