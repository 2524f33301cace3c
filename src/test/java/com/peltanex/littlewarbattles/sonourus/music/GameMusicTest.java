/*
 * Checks that the boat's ambience and day song play in the world, and that the Music option stops
 * both and then lets the song start again. The timers are pulled forward so the test does not wait
 * the 30 s.
 */
package com.peltanex.littlewarbattles.sonourus.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMusicTest {

	@Test
	public void theBoatPlaysItsAmbienceAndDaySongAndTheMusicSettingStopsThem() throws Exception {
		try (TestGame game = HudKit.inWorld("Listener")) {
			Music boat = game.game().assets.get("music/enviroment_boat.mp3", Music.class);
			game.await("the boat ambience", boat::isPlaying);
			assertEquals("true 0.3", boat.isLooping() + " " + boat.getVolume());
			// the map's song starts 30 s after the map loaded: it is a day, so the boat's day song
			Music song = playsAfterAWhile(game);
			assertEquals("true 0.2", song.isPlaying() + " " + song.getVolume());
			game.tap("rightbox_01off");
			HudKit.tapBeside(game, "Music");
			assertFalse(boat.isPlaying() || song.isPlaying());
			HudKit.tapBeside(game, "Music");
			// Turning music back on starts the song again through the same delayed timers.
			assertTrue(playsAfterAWhile(game).isPlaying());
		}
	}

	/** Lets 31 s pass for the timers, and returns the day song of the boat once it plays. */
	private static Music playsAfterAWhile(TestGame game) throws Exception {
		// Timer.delay shifts every scheduled task by the given milliseconds, so -31000 makes
		// anything due within 31 s run on the next update.
		Timer.instance().delay(-31000);
		game.await("the day song", () -> game.game().assets.get("music/day_wardrums.mp3", Music.class).isPlaying());
		return game.game().assets.get("music/day_wardrums.mp3", Music.class);
	}
}
