/*
 * Checks the login screen's labels and images, the gear's server list and the saved server choice,
 * the status colouring, the guest login and its stored id, and the social buttons. The status test
 * builds ServerStatusTask and ServerStatusListener by hand and calls their callbacks on the GL
 * thread, so failure and success are driven without waiting for a poll.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.connection.PlayerProfile;
import com.peltanex.littlewarbattles.connection.StringDecoder;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

	/**
	 * True only when at least one label has the text and every such label uses the colour. An
	 * empty match returns false, so a missing label cannot pass.
	 */
	private static boolean allColoured(TestGame game, String text, Color colour) {
		List<Actor> labels = game.actors(text);
		return !labels.isEmpty() && labels.stream().allMatch(l -> ((Label) l).getStyle().fontColor.equals(colour));
	}

	@Test
	public void loginScreenShowsGuestButtonServerVersionAndSocialButtons() throws Exception {
		try (TestGame game = TestGame.start()) {
			assertTrue(game.texts().containsAll(List.of("Little War Battle", "Beta Version: 2.1")));
			assertTrue(GdxHost.regions().containsAll(List.of("pclogin03_on", "logo", "iconsetting_off", "redditoff", "facebookoff", "twitteroff")));
		}
	}

	@Test
	public void gearTogglesTheServerListAndTappingTheServerSavesIt() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.tap("iconsetting_off");
			// The list starts out shown, so the first gear tap hides it and the second tap brings
			// it back.
			game.await("the list hidden", () -> !game.shows("Server Name"));
			game.tap("iconsetting_off");
			game.await("the list shown", () -> game.shows("Server Name"));
			game.tap("Little War Battle");
			game.await("the list hidden", () -> !game.shows("Server Name"));
			// Tapping the server's entry both closes the list and stores the server under
			// lastServer in the littlewaronline preferences.
			assertEquals("game-server.example", Gdx.app.getPreferences("littlewaronline").getString("lastServer"));
		}
	}

	@Test
	public void statusPollColoursTheServerAndShowsItsCount() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.await("the server online", () -> allColoured(game, "Little War Battle", Color.GREEN) && game.shows("0/100"));
			// The screen's stage is the LoginScreen, reached through BaseScreen on the GL thread.
			// Its serverManager fills both arguments of the task.
			LoginScreen screen = game.onGl(() -> (LoginScreen) ((com.peltanex.littlewarbattles.game.BaseScreen) GdxHost.screen()).stage);
			ServerStatusTask task = new ServerStatusTask(screen.serverManager, screen.serverManager);
			PlayerProfile server = (PlayerProfile) screen.serverManager.servers.get(0);
			game.onGl(() -> {
				// An IOException reported through failed turns the entry red. The new listener
				// shares the task and the first server entry.
				new ServerStatusListener(task, server).failed(new java.io.IOException("refused"));
				return null;
			});
			assertTrue(allColoured(game, "Little War Battle", Color.RED));
			game.onGl(() -> {
				// A 200 response with the body online 7 turns the entry green and shows 7/100; the
				// capacity stays at 100.
				new ServerStatusListener(task, server).handleHttpResponse(response("{\"online\":7}"));
				return null;
			});
			assertTrue(allColoured(game, "Little War Battle", Color.GREEN));
			assertTrue(game.texts().contains("7/100"));
		}
	}

	/**
	 * Builds a minimal response: only the status and the body carry data, the stream is null and
	 * the headers are empty.
	 */
	private static Net.HttpResponse response(String body) {
		return new Net.HttpResponse() {
			public byte[] getResult() { return body.getBytes(); }
			public String getResultAsString() { return body; }
			public InputStream getResultAsStream() { return null; }
			public HttpStatus getStatus() { return new HttpStatus(200); }
			public String getHeader(String name) { return null; }
			public Map<String, List<String>> getHeaders() { return Map.of(); }
		};
	}

	@Test
	public void guestLogsInByButtonOrEnterAndKeepsItsId() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.tap("pclogin03_on");
			game.await("the character list", () -> game.screenIs("LoginSelectScreen") && game.shows("logged in as guest"));
			game.frame();
			String id = Gdx.app.getPreferences("prefs-guest").getString("guest-id");
			// The stored guest-id is encoded. Once decoded, it must be 36 lower-case letters and
			// form the account name the server registered.
			String account = "guest:" + new StringDecoder(id).decode();
			assertTrue(account.matches("guest:[a-z]{36}"));
			assertTrue(game.server.accounts().contains(account));
			game.tap("contenedor06");
			game.await("the login screen", () -> game.screenIs("LoginScreen"));
			int accounts = game.server.accounts().size();
			// Enter logs in as a guest again. The unchanged stored id and the unchanged account
			// count show that the account was reused, not created anew.
			game.key(KeyEvent.KEYCODE_ENTER);
			game.await("the character list", () -> game.screenIs("LoginSelectScreen"));
			assertEquals(id, Gdx.app.getPreferences("prefs-guest").getString("guest-id"));
			assertEquals(accounts, game.server.accounts().size());
		}
	}

	@Test
	public void socialButtonsOpenTheirPagesInTheBrowser() throws Exception {
		try (TestGame game = TestGame.start()) {
			game.tap("redditoff");
			// With no browser installed the tap starts no activity, so nextStartedUrl returns
			// null.
			assertNull("no browser, no page", game.nextStartedUrl());
			game.installBrowser();
			game.tap("redditoff");
			assertEquals("http://forum.example/r/wargame", game.nextStartedUrl());
			game.tap("facebookoff");
			assertEquals("http://social.example/studio", game.nextStartedUrl());
			game.tap("twitteroff");
			assertEquals("https://microblog.example/studio", game.nextStartedUrl());
		}
	}
}
