/*
 * Queues every track of a map's playlist on the AssetManager; they load when the manager is
 * updated.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

public class MusicLoader {

	public static void loadMusicForMap( AssetManager manager, int mapId ) {
		for ( Object name : MusicHelper.getMusicsForMap( mapId ) ) {
			manager.load( (String)name, Music.class );
		}
	}
}
