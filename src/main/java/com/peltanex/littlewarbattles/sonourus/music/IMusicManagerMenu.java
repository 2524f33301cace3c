/*
 * Menu music contract: init with an asset manager, then replay the library with or without a
 * pause.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;

public interface IMusicManagerMenu extends IMusicManager {
	void init( AssetManager manager );

	void playMusicLibraryWithInterval();

	void playMusicLibraryWithoutInterval();
}
