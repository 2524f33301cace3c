/*
 * Works the options tab of the in-world HUD. Each toggle must flip its saved preference under
 * littlewaronline and take effect at once: music stops and the map renderer changes. Log Out and
 * Exit must ask the process to exit, and exitStatus catches those requests with a security manager
 * so the test survives them.
 */
package com.peltanex.littlewarbattles.championselect2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void theOptTabTogglesAndSavesTheSettings() throws Exception {
		try (TestGame game = HudKit.inWorld("Setter")) {
			Preferences prefs = Gdx.app.getPreferences("littlewaronline");
			Music boat = game.game().assets.get("music/enviroment_boat.mp3", Music.class);
			game.await("the boat ambience", boat::isPlaying);
			game.tap("rightbox_01off");
			HudKit.tapBeside(game, "Music");
			// The default of true makes a key that was never written fail, so only a stored false
			// passes.
			assertFalse(prefs.getBoolean("musicEnabled", true));
			assertFalse(boat.isPlaying());
			HudKit.tapBeside(game, "Sounds");
			HudKit.tapBeside(game, "Chat Sounds");
			assertFalse(prefs.getBoolean("soundEnabled", true) || prefs.getBoolean("chatSoundEnabled", true));
			HudKit.tapBeside(game, "Interpolate");
			assertFalse(prefs.getBoolean("interpolationEnabled", true));
			assertTrue(game.shows("Please Reload the game"));
			// the outline defaults to on whatever the interpolation says
			HudKit.tapBeside(game, "Outline");
			assertFalse(prefs.getBoolean("outlineEnabled", true));
			// The outline switch is seen through reflection: the screen's mapRenderer must now
			// hold a PlainLayerRenderer as its layerRenderer.
			assertEquals("PlainLayerRenderer", game.onGl(() -> ReflectionHelpers.getField(
				ReflectionHelpers.getField(GdxHost.screen(), "mapRenderer"), "layerRenderer").getClass().getSimpleName()));
			HudKit.tapBeside(game, "Music");
			// The default is false here, so music must really be stored as on again.
			assertTrue(prefs.getBoolean("musicEnabled", false));
			game.tap("rightbox_01off");
			assertFalse(game.shows("Chat Sounds"));
		}
	}

	@Test
	public void logOutAndExitEndTheProcessAndFullScreenIsForDesktops() throws Exception {
		try (TestGame game = HudKit.inWorld("Leaver")) {
			game.tap("rightbox_01off");
			HudKit.tapBeside(game, "Full Screen");
			assertTrue(game.shows("Full Screen"));
			// Both buttons must ask for status 0. A button that never exits yields "null", and the
			// joined string then fails the comparison.
			assertEquals("0 0", exitStatus(game, "Log Out") + " " + exitStatus(game, "Exit"));
		}
	}

	/** Clicks the button beside the label with exits refused, and returns the status it asked to exit with, or null. */
	private static String exitStatus(TestGame game, String label) throws Exception {
		String[] status = new String[1];
		// Every permission is allowed except exit, which records its status code as text and
		// throws, so the click returns instead of ending the process.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {}

			@Override
			public void checkExit(int code) {
				status[0] = "" + code;
				throw new SecurityException("exit");
			}
		});
		try {
			game.onGl(() -> {
				// The refused exit arrives as a SecurityException, which is a RuntimeException,
				// and is swallowed here so onGl completes normally.
				try {
					HudKit.click(HudKit.find(HudKit.beside(label)));
				} catch (RuntimeException refused) {
				}
				return null;
			});
		} finally {
			// Removed in finally so no exit refusal stays in place, whether or not the click
			// failed.
			System.setSecurityManager(null);
		}
		return status[0];
	}
}
