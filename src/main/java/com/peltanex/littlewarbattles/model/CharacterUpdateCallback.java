/*
 * Adapts an ObjectCallback to CharacterSelection: each object it receives is cast to
 * BattleCharacter and passed, with the world's local player, to highlightCharacter.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.util.ObjectCallback;
import com.peltanex.littlewarbattles.maprender.CharacterSelection;

final class CharacterUpdateCallback implements ObjectCallback
{
	private BattleWorld game;
	private CharacterSelection listener;

	CharacterUpdateCallback(final BattleWorld a, final CharacterSelection a2) {
		super();
		game = a;
		listener = a2;
	}
	
	@Override
	public final void onObject(final Object o) {
		this.listener.highlightCharacter(game.getLocalPlayer(), (BattleCharacter)o);
	}
}
