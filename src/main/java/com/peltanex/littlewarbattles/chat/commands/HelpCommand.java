/*
 * Builds the fixed list of command usage lines. Each line is written separately to the user log,
 * and the result carries the same lines joined into one text.
 */
package com.peltanex.littlewarbattles.chat.commands;

import app.battle.BattleEffects;

import java.util.ArrayList;
import java.util.List;

public final class HelpCommand implements com.peltanex.littlewarbattles.chat.Command {

	@Override
	public final com.peltanex.littlewarbattles.chat.CommandResult execute(com.peltanex.littlewarbattles.chat.CommandContext context) {
		
		List<String> list = new ArrayList<String>();
		
		list.add("COMMANDS:");
		list.add("/MUTE <PLAYER>");
		list.add("/UNMUTE <PLAYER>");
		list.add("/MUTED");
		list.add("/ADD <PLAYER>");
		list.add("/REMOVE <PLAYER>");
		list.add("/FRIENDS");
		list.add("/PET <NEW PET NAME>");
		
		// The lines are joined with newline separators, giving the text "COMMANDS:\n/MUTE
		// <PLAYER>..." for the result.
		String output = BattleEffects.joinWithSeparator(list, "\n");

		// The log receives the lines as separate array elements rather than the joined text.
		context.getUser().log(list.toArray(new String[0]));
		
		return new HelpResult(this, output);
	}

}
