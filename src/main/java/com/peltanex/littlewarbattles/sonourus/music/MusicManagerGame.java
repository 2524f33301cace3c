/*
 * Singleton that plays a map's shuffled playlist one track at a time, with a pause between tracks,
 * keeping only tracks that suit the weather. init stores the AssetManager, then updateMapId builds
 * the playlist and queues its tracks, and init creates a completion listener that schedules
 * playNext 90 seconds after each track ends. resetMusic waits 30 seconds before the first track.
 * getNextSong drains the playlist, refills it with a new shuffle when empty, and drops tracks that
 * don't match whether the weather is a light or a dark type. stopMusic detaches the listener and
 * cancels the pending timer, so nothing restarts on its own.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.model.TileTint;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.Iterator;
import java.util.List;

public class MusicManagerGame implements IMusicManagerGame {
	/**
	 * Delays passed to Timer.schedule, in seconds.
	 */
	protected static final float TIME_START_PLAYING = 30;
	protected static final float TIME_WITH_INTERVAL = 90;
	private static IMusicManagerGame instance = null;

	private Music currentMusic;
	private List playlist;
	private int lastMapId;
	private Music.OnCompletionListener repeatWithIntervalListner;
	private AssetManager manager;
	/**
	 * Holds the latest scheduled play so stopMusic can cancel it.
	 */
	Timer.Task lastTask;
	private int weatherState;
	private boolean hasInitted = false;

	protected MusicManagerGame() {
		Logger2.getInstance().log( "Instanciating music manager" );
	}

	/**
	 * After this, playlist is null, and getNextSong returns null until updateMapId builds a new
	 * list.
	 */
	private void clearPlaylist() {
		if ( playlist != null )
			playlist.clear();
		playlist = null;
	}

	public static IMusicManagerGame getInstance() {
		if ( instance == null )
			instance = new MusicManagerGame();
		return instance;
	}

	/**
	 * Drains from the front; e.g. under a light-type weather, [night_lame, day_cute] discards
	 * night_lame and returns day_cute. The loop returns only once a track matches.
	 */
	private String getNextSong() {
		String nextSong;
		do {
			if ( playlist == null )
				return null;

			// An empty list is replaced by a fresh shuffle of the same map, so tracks repeat in a
			// new order.
			if ( playlist.size() <= 0 )
				playlist = getPlaylist();

			nextSong = (String)playlist.remove( 0 );

			if ( ( TileTint.isLightType( weatherState ) && MusicHelper.isMusicDay( nextSong ) )
				|| ( TileTint.isDarkType( weatherState ) && MusicHelper.isMusicNight( nextSong ) ) )
				return nextSong;

		} while ( true );
	}

	private List getPlaylist() {
		List songs = MusicHelper.getMusicsForMap( lastMapId );
		MusicHelper.shufflePlaylist( songs );
		return songs;
	}

	/**
	 * Runs from timer callbacks, so any failure is caught and logged here instead of escaping into
	 * the timer.
	 */
	final void playNext() {
		try {
			Logger2.getInstance().log( "Playing next" );
			if ( !isMusicEnabled() )
				return;
			// Guards calls made before init has supplied an AssetManager.
			if ( manager == null ) {
				Logger2.getInstance().log( "ERROR: NAMAGER NULL" );
				return;
			}

			// Stopped, not disposed: the AssetManager owns it and hands it out again.
			if ( currentMusic != null )
				currentMusic.stop();

			// Cleared before the lookup so a null song leaves no track referenced for toogleMusic
			// to test.
			currentMusic = null;
			String song = getNextSong();
			Logger2.getInstance().log( "NextSong: " + song );
			if ( song == null )
				return;

			currentMusic = manager.get( song );
			currentMusic.setVolume( 0.2f );
			// Not looping, so the end of the track fires the listener that schedules the next one.
			currentMusic.setLooping( false );
			currentMusic.setOnCompletionListener( repeatWithIntervalListner );
			currentMusic.play();
		} catch ( Throwable t ) {
			Logger2.getInstance().log( "Entro exception music" );
			t.printStackTrace();
		}
	}

	/**
	 * Unloads each path still held in the playlist, then drops the list.
	 */
	@Override
	public void dispose() {
		stopMusic();

		Iterator i = playlist.iterator();
		while ( i.hasNext() )
			manager.unload( (String)i.next() );
		clearPlaylist();
	}

	/**
	 * The manager must be set before updateMapId, because that call queues loads on it.
	 */
	@Override
	public void init( AssetManager manager, int mapId ) {
		this.manager = manager;
		updateMapId( mapId );
		repeatWithIntervalListner = new Music.OnCompletionListener() {
			@Override
			public void onCompletion( Music music ) {
				Logger2.getInstance().log( "Music ended listener" );
				// Stored in lastTask so stopMusic can cancel the 90-second wait.
				lastTask = Timer.schedule( new Timer.Task() {
					@Override
					public void run() {
						Logger2.getInstance().log( "TImer.schedule time ended" );
						playNext();
					}
				}, TIME_WITH_INTERVAL );
			}
		};
	}

	public boolean isMusicEnabled() {
		Preferences prefs = Gdx.app.getPreferences( "littlewaronline" );
		return prefs.getBoolean( "musicEnabled", true );
	}

	/**
	 * stopMusic cancels any pending task first, so only this 30-second delayed start remains
	 * scheduled.
	 */
	@Override
	public void resetMusic() {
		Logger2.getInstance().log( "Resetting Music " );
		stopMusic();

		lastTask = Timer.schedule( new Timer.Task() {
			@Override
			public void run() {
				playNext();
			}
		}, TIME_START_PLAYING );
	}

	@Override
	public void stopMusic() {
		Logger2.getInstance().log( "stopping Music " );
		if ( currentMusic != null ) {
			// Replaces the listener so a completion after this stop can't schedule another track.
			currentMusic.setOnCompletionListener( new Music.OnCompletionListener() {
				@Override
				public void onCompletion( Music music ) {}
			} );
			currentMusic.stop();
		}

		if ( lastTask != null )
			lastTask.cancel();
	}

	/**
	 * During the 90-second gap nothing is playing, so a toggle calls resetMusic and the next track
	 * starts 30 seconds later.
	 */
	@Override
	public void toogleMusic() {
		if ( currentMusic != null && currentMusic.isPlaying() )
			stopMusic();
		else
			resetMusic();
	}

	@Override
	public void updateMapId( int mapId ) {
		// Rebuilds the playlist for the new map and queues each track for loading; this requires
		// manager to be set already.
		clearPlaylist();
		lastMapId = mapId;

		playlist = getPlaylist();
		Iterator i = playlist.iterator();
		while ( i.hasNext() )
			manager.load( (String)i.next(), Music.class );
	}

	/**
	 * Only stored; getNextSong reads it when picking the next track.
	 */
	@Override
	public void updateWeatherState( int currentWeatherState ) {
		this.weatherState = currentWeatherState;
	}
}
