package com.peltanex.littlewarbattles.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.connection.requests.LoginRequest;
import com.peltanex.littlewarbattles.game.LoginScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

/** The account login has no UI: it is driven through the login screen's connect, as a login form would. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	private static void login(TestGame game, String name, String password) throws Exception {
		game.onGl(() -> {
			((LoginScreen) GdxHost.screen()).connect(name, password, "2", "android", "game-server.example", null);
			return null;
		});
		game.await("the list of " + name, () -> game.screenIs("LoginSelectScreen") && game.shows("logged in as " + name));
		game.frame();
	}

	@Test
	public void accountLoginSendsNameAndPasswordAndKeepsANonEmptyPasswordHashed() throws Exception {
		try (TestGame game = TestGame.start()) {
			login(game, "bob", "pw\"1");
			assertTrue(game.server.accounts().contains("user:bob"));
			game.await("the kept password", () -> !Gdx.app.getPreferences("little-cred").getString("psd").isEmpty());
			String kept = Gdx.app.getPreferences("little-cred").getString("psd");
			assertTrue("only a salted hash of the password is kept: " + kept, kept.matches("[A-Za-z0-9+/]{22}==:[A-Za-z0-9+/]{27}="));
			game.tap("contenedor06");
			game.await("the login screen", () -> game.screenIs("LoginScreen"));
			login(game, "Jo\"e", "");
			assertTrue(game.server.accounts().contains("user:Jo\"e"));
			assertEquals("an empty password is not stored", kept, Gdx.app.getPreferences("little-cred").getString("psd"));
		}
	}

	@Test
	public void loginRequestEscapesQuotesBackslashesAndControlCharacters() {
		assertEquals("{\"type\":\"login\",\"name\":\"a\\\"b\",\"pass\":\"c\\\\d\\u000a\",\"version\":\"2\",\"device\":\"android\"}",
			new LoginRequest("a\"b", "c\\d\n", "2", "android").toJson());
	}
}
