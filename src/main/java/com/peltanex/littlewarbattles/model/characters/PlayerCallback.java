package com.peltanex.littlewarbattles.model.characters;

import com.peltanex.littlewarbattles.model.characters.players.Player;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class PlayerCallback implements Runnable {

	private ObjectCallback listener;
	private Player player;

	/**
	 * The factory argument is not kept.
	 */
	PlayerCallback(final CharacterFactory factory, final ObjectCallback callback, final Player player) {
		
		listener = callback;
		this.player = player;
		
	}
	
	@Override
	public final void run() {
		listener.onObject(player);
	}
	

}
