/*
 * Lazily created singleton that plays gameplay sounds. init must run first: it fetches each fixed
 * sound from an already-loaded AssetManager, opens the preferences every play path checks, and
 * builds the spell sound map. Level-up and spell sounds are positioned from the camera passed to
 * setCamara; the rest play at default settings.
 */
package com.peltanex.littlewarbattles.sonourus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.spells.BaseSpell;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.LogLevel;

import java.util.Arrays;

public class SoundManagerGame implements ISoundManager{

	private static SoundManagerGame instance = null;

	private Sound sound_levelUp;
	private Sound sound_chalenge;
	private Sound sound_chat;
	private Sound sound_drop;
	private Sound sound_pick_drop;
	private Sound sound_swap;
	private Sound sound_place_gold;
	private Sound sound_teleport;
	private Sound sound_drums;
	private Sound sound_legend;
	private Sound sound_rare;
	private Sound sound_poison_storm;
	/**
	 * Only used to warn when init runs again.
	 */
	private boolean hasInitted = false;
	/**
	 * Listener for positioned sounds; null until setCamara is called.
	 */
	private OrthographicCamera cam;
	/**
	 * Assigned only in init, so play methods require init to have run.
	 */
	private Preferences prefs;


	/**
	 * A private Constructor prevents any other
	 * class from instantiating.
	 */
	private SoundManagerGame() {
		Logger2.getInstance().log("Instanciating sound manager");
	} 

	private void _playSound(Sound sound) {
		// The preference is read on every call, so toggling soundEnabled applies to the next
		// sound; a missing key counts as enabled.
		if(prefs.getBoolean("soundEnabled", true))
			sound.play();
	}

	private void _playSound(Sound sound, float x, float y) {
		try {
			if(prefs.getBoolean("soundEnabled", true)) {
				// The id returned by play makes the pan and volume change apply to this instance
				// alone.
				long soundId = sound.play();
				applySoundPosition(sound, soundId, x, y);
			}
		} catch (Exception e) {
			// Exceptions from playing or positioning are logged with the stack trace instead of
			// propagating.
			Logger2.getInstance().log("error on playing sound");
			Logger2.getInstance().log(LogLevel.CRITICAL, Arrays.toString(e.getStackTrace()));
		}
	}

	private void _playSoundWithVolume(Sound sound, float volume) {
		try {
			if(prefs.getBoolean("soundEnabled", true)) {
				long id = sound.play();
				sound.setVolume(id, volume);
			}
		} catch (Throwable e) {
			Logger2.getInstance().log("Entro exception sound chat");
			e.printStackTrace();
		}
	}

	private void applySoundPosition(Sound sound, long soundId, float x, float y) {
		// Without a camera the sound still plays at default pan and volume, and only a critical
		// log is written.
		if(cam == null) Logger2.getInstance().log(LogLevel.CRITICAL, "Cam has not been set");
		else {
			float volume = SoundHelper.calculateVolume(x, y, cam.position.x, cam.position.y);
			float pan = SoundHelper.calculatePan(x, cam.position.x);
			// Example: a source 92.4 right of the camera at the same height gives pan 0.5 and
			// volume 0.25.
			sound.setPan(soundId, pan, volume);
		}
	}

	public static SoundManagerGame getInstance() {
		if(instance == null) {
			instance = new SoundManagerGame();
		}
		return instance;
	}

	@Override
	public void dispose(){

	}

	@Override
	public void init(AssetManager manager) {
		// A repeat call only warns, then refetches every sound and the preferences.
		if(hasInitted) {
			Logger2.getInstance().log(LogLevel.WARNING, "Initing asset manager second time");
		}
		
		Logger2.getInstance().log("Initing sound manager");
		
		// AssetManager.get throws if a path is not loaded, so each of these files must be loaded
		// before init.
		sound_levelUp = manager.get("sounds/levelup.ogg", Sound.class);
		sound_teleport = manager.get("sounds/teleport.ogg", Sound.class);
		sound_drums = manager.get("sounds/drums.ogg", Sound.class);
		sound_chalenge = manager.get("sounds/chalenge.ogg", Sound.class);
		sound_drop = manager.get("sounds/dropitem.ogg", Sound.class);
		sound_pick_drop = manager.get("sounds/equip.ogg", Sound.class);
		sound_swap = manager.get("sounds/swapitem.ogg", Sound.class);
		sound_place_gold = manager.get("sounds/armorsmith2.ogg", Sound.class);
		sound_chat = manager.get("sounds/chat.ogg", Sound.class);
		sound_legend = manager.get("sounds/legend.ogg", Sound.class);
		sound_rare = manager.get("sounds/rare.ogg", Sound.class);
		sound_poison_storm = manager.get("sounds/poisonStorm.ogg", Sound.class);


		prefs = Gdx.app.getPreferences("littlewaronline"); 
		// Builds the spell sound keys, so spell sound files must be loaded by now too.
		SpellSoundRegistry.getInstance().map();
		
		hasInitted = true;
	}

	public void playLevelUp(float x, float y) {
		_playSound(sound_levelUp, x, y);
	}

	public void playPoisonStorm(){
		_playSound(sound_poison_storm);
	}

	public void playSoundChallenge(){
		_playSound(sound_chalenge);
	}

	public void playSoundChat(){
		// Chat needs both chatSoundEnabled and soundEnabled, the second checked inside
		// _playSoundWithVolume.
		if(prefs.getBoolean("chatSoundEnabled", true))
			_playSoundWithVolume(sound_chat, .15f); // Vale la pena cambiar a 0 el volumne de sondido global?
	}

	public void playSoundDrop(){
		_playSound(sound_drop);
	}

	public void playSoundDropLegend(){
		_playSound(sound_legend);
	}

	public void playSoundDropRare(){
		_playSound(sound_rare);
	}

	public void playSoundDrums(){
		_playSound(sound_drums);
	}

	public void playSoundEquip(){
		_playSound(sound_pick_drop);
	}

	public void playSoundGold(){
		_playSound(sound_place_gold);
	}

	public void playSoundSwap(){
		_playSound(sound_swap);
	}

	public void playSoundTeleport(){
		_playSound(sound_teleport);
	}
	
	public void playSpell(BattleCharacter character, BaseSpell spell, float x, float y){
		// A null result means no sound was found, and only a warning is logged.
		Sound sound = SpellSoundRegistry.getInstance().getAttack(character, spell);
		if(sound == null) Logger2.getInstance().log(LogLevel.WARNING, "Can't play spell sound"+spell.getClass().getSimpleName());
		else _playSound(sound, x, y);
	} 

	/**
	 * Set this before positioned sounds play; otherwise applySoundPosition logs and skips
	 * positioning.
	 */
	public void setCamara(OrthographicCamera camera){
		cam = camera;
	}

}
