/*
 * Types lines into the in-world chat and checks how the client handles commands. /help and the
 * mute list act locally, while /add, /friends, /remove, /pet and /offers wait for the server's
 * answer. send opens the input with Enter, types the text and sends it with a second Enter.
 */
package com.peltanex.littlewarbattles.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.ChatMuteManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatCommandsTest {

	@Test
	public void helpAndMuteWorkInTheClient() throws Exception {
		try (TestGame game = HudKit.inWorld("Muter")) {
			send(game, "/help");
			game.await("the help", () -> game.shows("/PET <NEW PET NAME>"));
			send(game, "/mute Muter");
			// Muting again in another case must not add a second entry. The list holds the name
			// once, in lower case.
			send(game, "/mute MUTER");
			send(game, "muted line");
			send(game, "/muted");
			game.await("the muted list", () -> game.shows("MUTED:"));
			assertEquals(1, ChatMuteManager.getInstance().getMutedList().stream().filter("muter"::equals).count());
			// Muting is local: the server still logs the line, and the client only keeps it off
			// the screen.
			assertTrue(game.server.chatLog().contains("say Muter: muted line"));
			assertFalse(game.shows("Muter: muted line"));
			send(game, "/unmute muter");
			send(game, "heard line");
			game.await("the unmuted line", () -> game.shows("Muter: heard line"));
			assertTrue(game.shows("Muter muted") && game.shows("muter unmuted"));
		}
	}

	@Test
	public void friendsPetAndOffersAskTheServer() throws Exception {
		try (TestGame game = HudKit.inWorld("Friend")) {
			send(game, "/add Friend");
			game.await("the follow", () -> game.shows("You follow Friend"));
			send(game, "/friends");
			game.await("the friends", () -> game.shows("Friend (online)"));
			send(game, "/remove Friend");
			game.await("the unfollow", () -> game.shows("You no longer follow Friend"));
			send(game, "/pet Rex-2!");
			game.await("the pet answer", () -> game.shows("You have no pet"));
			send(game, "/offers GOLD1");
			game.await("the offer answer", () -> game.shows("invalid code"));
			// a command given an argument it takes none of is dropped
			send(game, "/help me");
			// Waits as long as an answer would need, so the missing help header means the command
			// was dropped, not slow.
			game.run(500);
			assertFalse(game.shows("COMMANDS:"));
		}
	}

	private static void send(TestGame game, String text) throws Exception {
		game.key(KeyEvent.KEYCODE_ENTER);
		game.type(text);
		game.key(KeyEvent.KEYCODE_ENTER);
	}
}
