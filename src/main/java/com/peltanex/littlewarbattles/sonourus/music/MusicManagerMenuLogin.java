/*
 * Singleton menu manager for the login screen: its collection holds only music/menu.mp3, and after
 * init it reapplies AudioSettings.volume.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import com.peltanex.littlewarbattles.AudioSettings;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

public class MusicManagerMenuLogin extends MusicManagerMenuBase {

	private static IMusicManagerMenu instance = null;

	protected MusicManagerMenuLogin() {
		Logger2.getInstance().log( "Instanciating music manager" );
	}

	public static IMusicManagerMenu getInstance() {
		if ( instance == null )
			instance = new MusicManagerMenuLogin();
		return instance;
	}

	@Override
	protected ArrayList getMusicCollection() {
		ArrayList songs = new ArrayList();
		songs.add( "music/menu.mp3" );
		return songs;
	}

	@Override
	protected void onPostInit() {
		setVolume( AudioSettings.volume );
	}

}
