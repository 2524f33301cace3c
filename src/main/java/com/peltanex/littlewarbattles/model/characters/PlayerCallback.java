/*
 * Runnable that hands its stored character to an ObjectCallback when run; the factory argument is
 * not kept.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.peltanex.littlewarbattles.util.ObjectCallback;

public final class PlayerCallback implements Runnable {

	private ObjectCallback listener;
	private BattleCharacter player;

	public PlayerCallback(final CharacterFactory factory, final ObjectCallback callback, final BattleCharacter player) {
		
		listener = callback;
		this.player = player;
		
	}
	
	@Override
	public final void run() {
		listener.onObject(player);
	}
	

}
