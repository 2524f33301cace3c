/*
 * Singleton that plays a single looping ambience track, picked by weather first and by map second.
 * init stores the AssetManager, records the map and queues the ambience files, which must finish
 * loading before playNext can fetch them. updateWeatherState switches the track at once, while
 * updateMapId only records the id, so a map change is heard only at the next weather update or
 * reset. Playback is skipped when the "musicEnabled" preference is false.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.peltanex.littlewarbattles.util.Logger2;

public class MusicManagerAmbient implements IMusicManagerGame {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static IMusicManagerGame instance = null;

	private Music currentMusic;

	private int lastMapId;
	private int weatherState;
	private AssetManager manager;

	protected MusicManagerAmbient() {
		Logger2.getInstance().log( "Instanciating music manager" );
	}

	public static IMusicManagerGame getInstance() {
		if ( instance == null )
			instance = new MusicManagerAmbient();
		return instance;
	}

	/**
	 * A weather track suppresses the map track; e.g. map 2 with non-rain weather gives null and
	 * nothing plays.
	 */
	private String getNextSong() {
		String song = MusicHelper.getAmbienceMusicForWeatherState( weatherState );
		if ( song == null )
			song = MusicHelper.getAmbienceMusicForMap( lastMapId );
		return song;
	}

	/**
	 * The old track is stopped before the lookup, so a null result leaves silence with
	 * currentMusic still pointing at the stopped track.
	 */
	private void playNext() {
		try {
			Logger2.getInstance().log( "Playing next ambient" );
			if ( !isMusicEnabled() )
				return;
			if ( currentMusic != null )
				stop();

			String song = getNextSong();
			Logger2.getInstance().log( "Next Ambient Song: " + song );
			if ( song == null )
				return;

			// AssetManager.get throws if the asset hasn't finished loading; the catch below logs
			// it and playback stays off.
			currentMusic = manager.get( song );
			currentMusic.setVolume( 0.3f );
			currentMusic.setLooping( true );
			currentMusic.play();
		} catch ( Throwable t ) {
			Logger2.getInstance().log( "Entro exception ambiente" );
			t.printStackTrace();
		}
	}

	@Override
	public void dispose() {
		stopMusic();
	}

	@Override
	public void init( AssetManager manager, int mapId ) {
		this.manager = manager;
		updateMapId( mapId );
		this.manager.load( "music/enviroment_rain.mp3", Music.class );
		this.manager.load( "music/enviroment_boat.mp3", Music.class );
		this.manager.load( "music/enviroment_cave.mp3", Music.class );
	}

	/**
	 * Read fresh on every play, with true as the default when the key is absent.
	 */
	public boolean isMusicEnabled() {
		Preferences prefs = Gdx.app.getPreferences( "littlewaronline" );
		return prefs.getBoolean( "musicEnabled", true );
	}

	@Override
	public void resetMusic() {
		stopMusic();
		playNext();
	}

	/**
	 * Dereferences currentMusic without a check; playNext calls it only after its own null test.
	 */
	public void stop() {
		Logger2.getInstance().log( "Estaba sonando musica" );
		currentMusic.stop();
	}

	@Override
	public void stopMusic() {
		if ( currentMusic != null )
			currentMusic.stop();
	}

	@Override
	public void toogleMusic() {
		if ( currentMusic != null && currentMusic.isPlaying() )
			stopMusic();
		else
			resetMusic();
	}

	@Override
	public void updateMapId( int mapId ) {
		lastMapId = mapId;
	}

	@Override
	public void updateWeatherState( int weatherState ) {
		this.weatherState = weatherState;
		playNext();
	}
}
