/*
 * Lifecycle calls the game and menu music managers share: stop, restart, toggle, dispose.
 */
package com.peltanex.littlewarbattles.sonourus.music;

public interface IMusicManager {
	void dispose();

	void resetMusic();

	void stopMusic();

	void toogleMusic();
}
