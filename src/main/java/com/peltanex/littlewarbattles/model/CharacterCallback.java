/*
 * Adapts an ObjectCallback to CharacterSelection: each object it receives is cast to
 * BattleCharacter and passed to showBankDisabled.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.util.ObjectCallback;
import com.peltanex.littlewarbattles.maprender.CharacterSelection;

final class CharacterCallback implements ObjectCallback
{
	private BattleWorld game;
	private CharacterSelection listener;

	CharacterCallback(final BattleWorld a, final CharacterSelection a2) {
		super();
		this.game = a;
		this.listener = a2;
	}
	
	@Override
	public final void onObject(final Object o) {
		game.getLocalPlayer();
		this.listener.showBankDisabled((BattleCharacter)o);
	}
}
