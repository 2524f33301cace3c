/*
 * Starts the game at the login menu and checks that menu music plays and that button clicks sound
 * only while the soundEnabled preference is on. Plays are counted from the Robolectric shadow of
 * the Android SoundPool behind the click sound. The menu singletons are cleared first so this
 * start builds them anew.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuAudioTest {

	/** Every sound the game's sound pool played so far. */
	private static List<?> played(TestGame game) {
		// The click sound's soundPool field leads to the pool; Shadow.extract gives its
		// Robolectric shadow, whose playedSounds list grows with each play.
		Object pool = ReflectionHelpers.getField(game.game().assets.get("sounds/menu/clickSoft.wav", Sound.class), "soundPool");
		return ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
	}

	@Test
	public void menuMusicPlaysAndClicksSoundOnlyWhileSoundsAreOn() throws Exception {
		// a new process: singletons of an earlier start in this JVM hold a disposed player and old preferences
		ReflectionHelpers.setStaticField(MusicManagerMenuLogin.class, "instance", null);
		ReflectionHelpers.setStaticField(SoundManagerUI.class, "instance", null);
		try (TestGame game = TestGame.start()) {
			MusicManagerMenuBase music = (MusicManagerMenuBase) MusicManagerMenuLogin.getInstance();
			assertTrue(game.onGl(() -> music.currentMusic.isPlaying()));
			int before = played(game).size();
			game.tap("pclogin03_on");
			// The guest login tap adds exactly one play.
			assertEquals("the guest button clicks", before + 1, played(game).size());
			game.await("the character list", () -> game.screenIs("LoginSelectScreen"));
			game.frame();
			// flush writes the change at once, so the next click already finds sounds off.
			Gdx.app.getPreferences("littlewaronline").putBoolean("soundEnabled", false).flush();
			before = played(game).size();
			game.tap("Create New Character");
			game.await("the creation screen", () -> game.screenIs("CharacterSelectScreen"));
			// With sounds off, the tap on Create New Character adds no play.
			assertEquals("sounds are off", before, played(game).size());
		}
	}
}
