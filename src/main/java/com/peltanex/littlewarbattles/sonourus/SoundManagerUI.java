/*
 * Lazily created singleton for menu sounds. Its constructor opens the preferences, so Gdx.app must
 * exist at the first getInstance call, while init must run before any play method because it
 * fetches the three sounds from an already-loaded AssetManager. Every play checks soundEnabled and
 * plays at volume 1.
 */
package com.peltanex.littlewarbattles.sonourus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.LogLevel;

public class SoundManagerUI implements ISoundManager {

	private static SoundManagerUI instance = null;

	private Sound sound_click_hard;
	private Sound sound_click_soft;
	private Sound sound_select_soft;
	/**
	 * Read only to warn on a repeated init.
	 */
	private boolean hasInitted = false;
	private Preferences prefs;
	
	/**
	 * A private Constructor prevents any other
	 * class from instantiating.
	 */
	private SoundManagerUI() {
		Logger2.getInstance().log("Instanciating sound manager UI");
		prefs = Gdx.app.getPreferences("littlewaronline");
	} 

	/**
	 * Logs on every played sound and sets the volume on just the started instance.
	 */
	private void _playSound(Sound sound, float volume) {
		if(prefs.getBoolean("soundEnabled", true)) {
			Logger2.getInstance().log("Playing sound ui");
			long id = sound.play();
			sound.setVolume(id, volume);
		}
	}

	public static SoundManagerUI getInstance() {
		if(instance == null) {
			instance = new SoundManagerUI();
		}
		return instance;
	}

	@Override
	public void dispose(){
		
	}

	@Override
	public void init(AssetManager manager) {
		// A second init only warns, then refetches the sounds.
		if(hasInitted) {
			Logger2.getInstance().log(LogLevel.WARNING, "Initing asset manager second time");
		}
		Logger2.getInstance().log("Initing sound manager");
		sound_click_soft = manager.get("sounds/menu/clickSoft.wav", Sound.class);
		sound_click_hard = manager.get("sounds/menu/clickHard.wav", Sound.class);
		sound_select_soft = manager.get("sounds/menu/selectSoft.wav", Sound.class);		
		hasInitted = true;
	}


	public void playButtonOver() {
		// Plays the same sound as playSelectSoft.
		_playSound(sound_select_soft, 1.f);
	}

	public void playClickHard() {
		_playSound(sound_click_hard, 1.f);
	}

	public void playClickSoft() {
		_playSound(sound_click_soft, 1.f);
	}
	
	public void playSelectSoft() {
		_playSound(sound_select_soft, 1.f);
	}

}
