/*
 * Game music contract: init with an asset manager and map, then receive map and weather updates.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;

public interface IMusicManagerGame extends IMusicManager {
	void init( AssetManager manager, int mapId );

	void updateMapId( int mapId );

	void updateWeatherState( int currentWeatherState );
}
