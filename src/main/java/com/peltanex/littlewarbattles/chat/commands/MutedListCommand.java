/*
 * Lists the muted players under a "MUTED:" header. Each line goes to the user log separately, and
 * the result carries them joined by newlines.
 */
package com.peltanex.littlewarbattles.chat.commands;

import app.battle.BattleEffects;

import com.peltanex.littlewarbattles.model.ChatMuteManager;

import java.util.List;

public final class MutedListCommand implements com.peltanex.littlewarbattles.chat.Command {

	@Override
	public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
		List<String> mutedList = ChatMuteManager.getInstance().getMutedList();
		// The header is inserted at index 0 of the list returned by getMutedList, so that list
		// must be modifiable.
		mutedList.add(0, "MUTED:");
		String text = BattleEffects.joinWithSeparator(mutedList, "\n");
		context.getUser().log(mutedList.toArray(new String[0]));
		return new MutedListResult(this, text);
	}

}
