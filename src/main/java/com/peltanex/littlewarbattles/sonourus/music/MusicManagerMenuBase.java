/*
 * Abstract base for menu music, where a subclass supplies the list of track paths and a hook that
 * runs after init. init runs only once: it builds two completion listeners that replay the same
 * track after 1 or 30 seconds, then takes the first path of the collection, which must already be
 * loaded. The two play methods record their mode, so resetMusic and toogleMusic resume whichever
 * one was used last. Only the first collection entry is ever played.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.AudioSettings;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class MusicManagerMenuBase implements IMusicManagerMenu {
	/**
	 * Restart delays in seconds; the mode values are what currentMode stores.
	 */
	private static final int TIME_WITHOUT_INTERVAL = 1;
	private static final int MODE_REPEAT_WITH_INTERVAL = 1;
	private static final int TIME_WITH_INTERVAL = 30;
	private static final int MODE_REPEAT_WITHOUT_INTERVAL = 2;

	private Music.OnCompletionListener repeatWithoutIntervalListner;
	private Music.OnCompletionListener repeatWithIntervalListner;

	private AssetManager manager;
	private Timer.Task lasttask;
	Music currentMusic;
	private ArrayList musicColelction;
	private boolean hasInitted = false;

	/**
	 * Stays 0 until a play method runs, and playLastMode does nothing in that state.
	 */
	private int currentMode;

	private void playLastMode() {
		if ( currentMode == MODE_REPEAT_WITH_INTERVAL )
			playMusicLibraryWithInterval();
		else if ( currentMode == MODE_REPEAT_WITHOUT_INTERVAL )
			playMusicLibraryWithoutInterval();
	}

	/**
	 * Skips paths that aren't loaded; the collection is rebuilt from the subclass here.
	 */
	@Override
	public void dispose() {
		stopMusic();
		Iterator i = getMusicCollection().iterator();
		while ( i.hasNext() ) {
			String song = (String)i.next();
			if ( manager.isLoaded( song ) )
				manager.unload( song );
		}
	}

	protected abstract ArrayList getMusicCollection();

	@Override
	public void init( AssetManager manager ) {
		// Later calls are ignored, even if they pass a different manager.
		if ( hasInitted )
			return;

		this.manager = manager;
		repeatWithoutIntervalListner = new Music.OnCompletionListener() {
			@Override
			public void onCompletion( Music music ) {
				lasttask = Timer.schedule( new Timer.Task() {
					@Override
					public void run() {
						// Stop before play rewinds the track to its start.
						currentMusic.stop();
						currentMusic.play();
					}
				}, TIME_WITHOUT_INTERVAL );
			}
		};

		repeatWithIntervalListner = new Music.OnCompletionListener() {
			@Override
			public void onCompletion( Music music ) {
				lasttask = Timer.schedule( new Timer.Task() {
					@Override
					public void run() {
						currentMusic.stop();
						currentMusic.play();
					}
				}, TIME_WITH_INTERVAL );
			}
		};

		musicColelction = getMusicCollection();
		// AssetManager.get throws if the first path isn't loaded yet.
		currentMusic = manager.get( (String)musicColelction.get( 0 ) );
		currentMusic.setVolume( AudioSettings.volume );
		currentMusic.setLooping( false );

		// Set before onPostInit so the hook sees a finished init.
		hasInitted = true;

		onPostInit();
	}

	/**
	 * Always true here, unlike the game managers, which read the "musicEnabled" preference.
	 */
	public boolean isMusicEnabled() {
		return true;
	}

	protected abstract void onPostInit();

	/**
	 * Does nothing before init, since currentMusic is still null.
	 */
	@Override
	public void playMusicLibraryWithInterval() {
		if ( currentMusic != null && isMusicEnabled() ) {
			currentMode = MODE_REPEAT_WITH_INTERVAL;
			currentMusic.setOnCompletionListener( repeatWithIntervalListner );
			currentMusic.play();
		}
	}

	@Override
	public void playMusicLibraryWithoutInterval() {
		if ( currentMusic != null && isMusicEnabled() ) {
			currentMode = MODE_REPEAT_WITHOUT_INTERVAL;
			currentMusic.setOnCompletionListener( repeatWithoutIntervalListner );
			currentMusic.play();
		}
	}

	@Override
	public void resetMusic() {
		stopMusic();
		playLastMode();
	}

	/**
	 * Ignored before init, while no track exists.
	 */
	public void setVolume( float volume ) {
		if ( currentMusic != null ) currentMusic.setVolume( volume );
	}

	@Override
	public void stopMusic() {
		if ( currentMusic != null ) {
			// Swaps in an empty listener so the stop can't queue a restart timer; a timer already
			// scheduled is cancelled.
			currentMusic.setOnCompletionListener( new Music.OnCompletionListener() {
				@Override
				public void onCompletion( Music music ) {}
			} );
			currentMusic.stop();
			if ( lasttask != null )
				lasttask.cancel();
		}
	}

	@Override
	public void toogleMusic() {
		// Inside the restart gap isPlaying is false, so a toggle replays the track at once instead
		// of stopping it.
		if ( currentMusic.isPlaying() )
			stopMusic();
		else
			playLastMode();
	}
}
