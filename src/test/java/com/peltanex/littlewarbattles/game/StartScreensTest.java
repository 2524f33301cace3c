/*
 * Follows the game from boot to the character list and back. It checks the assets loaded behind
 * the logo, the closed-beta welcome and the preference that retires it, and logging out from the
 * list. Each test starts its own TestGame and closes it through try-with-resources.
 */
package com.peltanex.littlewarbattles.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.koushikdutta.async.http.WebSocket;
import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	private static final String WELCOME = "Welcome to Little War Battles!";

	@Test
	public void bootLoadsTheLoginAssetsBehindTheLogoThenShowsLogin() throws Exception {
		try (TestGame game = TestGame.start()) {
			AssetManager assets = game.game().assets;
			for (String a : List.of("ui/uilogin.atlas", "ui/uiloginfonts.atlas", "ui/uicharacterselection.atlas", "ui/uiloginselect.atlas",
					"ui/uiloginanimation.atlas", "music/menu.mp3", "sounds/menu/clickSoft.wav", "sounds/menu/clickHard.wav", "sounds/menu/selectSoft.wav"))
				assertTrue(a, assets.isLoaded(a));
			assertFalse("the logo is unloaded once it is left", assets.isLoaded("mobilecolowres.jpg"));
			assertTrue(game.shows("Beta Version: 2.1"));
		}
	}

	@Test
	public void closedBetaWelcomeShowsUntilTheCharacterListWasSeen() throws Exception {
		try (TestGame game = TestGame.start()) {
			assertTrue(game.shows(WELCOME));
			game.tap("iconcancel_off");
			assertFalse(game.shows(WELCOME));
			// Closing the welcome with its X does not retire it. With a default of true, only a
			// stored false would fail this.
			assertTrue(Gdx.app.getPreferences("littlewaronline").getBoolean("showclosedbeta", true));
			game.guestLogin();
			// Reaching the character list is what stores false.
			assertFalse(Gdx.app.getPreferences("littlewaronline").getBoolean("showclosedbeta", true));
			game.tap("contenedor06");
			game.await("the login screen", () -> game.screenIs("LoginScreen"));
			assertFalse(game.shows(WELCOME));
		}
	}

	@Test
	public void backFromTheListLogsOutToTheLogoAndLoginAgainWorks() throws Exception {
		try (TestGame game = TestGame.start().guestLogin()) {
			// Taken by reflection before leaving, so the wait below checks the very socket the
			// list was using.
			WebSocket broker = ReflectionHelpers.getField(game.game().settings, "gameSocket");
			game.tap("contenedor06");
			game.await("the login screen", () -> game.screenIs("LoginScreen"));
			game.await("the broker socket closed", () -> !broker.isOpen());
			// Enter on the login screen starts the login again, although the earlier socket is
			// closed.
			game.key(KeyEvent.KEYCODE_ENTER);
			game.await("the list again", () -> game.screenIs("LoginSelectScreen") && game.shows("logged in as guest"));
		}
	}
}
