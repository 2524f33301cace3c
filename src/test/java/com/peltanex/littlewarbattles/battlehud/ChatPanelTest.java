/*
 * Types chat lines into the battle HUD. It checks the colour on each tab, what the server logs,
 * the fading of the history, and what the hide button does.
 */
package com.peltanex.littlewarbattles.battlehud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class ChatPanelTest {

	@Test
	public void enterSendsOnTheCheckedTabAndLinesFade() throws Exception {
		try (TestGame game = HudKit.inWorld("Talker")) {
			send(game, "hello all");
			assertEquals(Color.WHITE, colorOf(game, "Talker: hello all"));
			tapTab(game, TabType.TEAM);
			send(game, "hello team");
			assertEquals(Color.GREEN, colorOf(game, "Talker: hello team"));
			tapTab(game, TabType.PRIVATE);
			// On the private tab the first word is taken as the recipient, so "Talker psst"
			// whispers "psst" to Talker itself and shows in cyan.
			send(game, "Talker psst");
			assertEquals(Color.CYAN, colorOf(game, "Talker: psst"));
			assertEquals("[say Talker: hello all, server Talker: hello team, whisper Talker>Talker: psst]",
				game.server.chatLog().stream().filter(l -> l.contains("Talker")).toList().toString());
			// an empty line is not sent, and the field lets go of the keyboard
			int sent = game.server.chatLog().size();
			send(game, "");
			assertFalse(game.onGl(() -> GdxHost.stage().getKeyboardFocus() instanceof com.badlogic.gdx.scenes.scene2d.ui.TextField));
			// the history fades out 25 s after the last line
			assertTrue(game.onGl(() -> fadeFor(26)));
			// Compared with the count taken before the empty send, this shows that no new message
			// reached the server.
			assertEquals(sent, game.server.chatLog().size());
		}
	}

	@Test
	public void theHideButtonKeepsNewLinesFromShowingTheHistory() throws Exception {
		try (TestGame game = HudKit.inWorld("Hider")) {
			send(game, "one");
			game.await("the line", () -> game.shows("Hider: one"));
			game.key(KeyEvent.KEYCODE_ENTER);
			game.type("two");
			// The hide button is captured before the tap so its listener can be reached
			// afterwards.
			Actor hide = game.actors("muteon").get(0);
			// The hide tap falls between typing "two" and the Enter that sends it, so the line
			// still reaches the server while the history stays hidden.
			game.tap("muteon");
			game.key(KeyEvent.KEYCODE_ENTER);
			game.await("the server", () -> game.server.chatLog().contains("say Hider: two"));
			game.run(1000);
			assertFalse(game.shows("Hider: one") || game.shows("Hider: two"));
			// a line that comes in after the hide shows the history again
			ChatPanel panel = ReflectionHelpers.getField(hide.getListeners().select(l -> l instanceof HideChatListener).iterator().next(), "panel");
			// Calls the panel read from the hide listener's private field, on the GL thread.
			game.onGl(() -> { panel.showTeamMessage("Other", "three"); return null; });
			game.await("the history again", () -> game.shows("Other: three"));
		}
	}

	private static void send(TestGame game, String text) throws Exception {
		game.key(KeyEvent.KEYCODE_ENTER);
		// With empty text, only the two Enters are sent: one opens the field and one closes it.
		if (!text.isEmpty()) game.type(text);
		game.key(KeyEvent.KEYCODE_ENTER);
	}

	private static void tapTab(TestGame game, int tab) throws Exception {
		// Tabs are found through the TabData in their userObject, matched on tabId.
		HudKit.tap(game, a -> a.getUserObject() instanceof TabData && ((TabData) a.getUserObject()).tabId == tab);
	}

	/** The colour of the history line with that text, once it shows. */
	private static Color colorOf(TestGame game, String line) throws Exception {
		game.await(line, () -> game.shows(line));
		// The colour comes from the Label's style fontColor.
		return game.onGl(() -> ((Label) HudKit.find(a -> line.equals(GdxHost.text(a)))).getStyle().fontColor);
	}

	/** Lets the stage's actions run for that many seconds; true when the history is hidden then. */
	private static boolean fadeFor(float seconds) {
		// A libGDX sequence action advances at most one step per act call. Several 26 s acts
		// therefore let a delay and then a fade each finish, and 26 s passes the 25 s limit.
		for (int i = 0; i < 6; i++) GdxHost.stage().act(seconds);
		Actor line = HudKit.find(a -> "Talker: psst".equals(GdxHost.text(a)));
		// Lines of a hidden history drop out of the visible search, so a null result means the
		// history has faded.
		return line == null;
	}
}
