/*
 * Drives message popups in the running game and checks where their OK button leads. The
 * offline-server popup and a broker message with opcode "8" must each return to a fresh login
 * screen on OK. The code 4 popup must instead carry an exit listener on its OK button.
 */
package com.peltanex.littlewarbattles.championselect.base;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.game.BaseScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;
import stubs.server.GameServer;

/** Code 1 (a refused name) and its dismissal are in CreateCharacterTest. */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {

	/** Taps OK on the message and waits for a new login screen, reached through the logo. */
	private static void okBackToLogin(TestGame game, String message) throws Exception {
		game.await(message, () -> game.shows(message));
		// Kept so that the wait below demands a new LoginScreen instance. Otherwise the old one,
		// if still current, would pass screenIs at once.
		Screen before = GdxHost.screen();
		game.tap("ok_off");
		game.await("a new login screen", () -> game.screenIs("LoginScreen") && GdxHost.screen() != before && !game.shows(message));
	}

	@Test
	public void serverOfflineAndCodeThreeGoBackToTheLogo() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.server.stop();
			try {
				game.key(KeyEvent.KEYCODE_ENTER);
				okBackToLogin(game, "Server Offline");
			} finally {
				// Restarted in finally so the server is back even if the popup never shows,
				// because the second half of the test logs in as a guest.
				GameServer.start();
			}
			game.guestLogin();
			game.brokerJson("{\"opcode\":\"8\",\"data\":\"Logged in elsewhere\"}");
			okBackToLogin(game, "Logged in elsewhere");
		}
	}

	@Test
	public void codeFourOkButtonExitsTheProcess() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.onGl(() -> {
				((BaseScreen) GdxHost.screen()).onMessage(4, "Closing");
				return null;
			});
			assertTrue(game.shows("Closing"));
			// The listener is checked instead of tapping the button, since the button is expected
			// to end the process running the test.
			Array<EventListener> ok = game.actors("ok_off").get(0).getListeners();
			assertTrue(ok.toString(), ok.select(l -> l instanceof ExitGameListener).iterator().hasNext());
		}
	}
}
