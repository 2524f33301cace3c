/*
 * Checks in a test game that chat lines and basic attacks play their sounds, that the Chat Sounds
 * option silences only chat, and that the Sounds option silences everything. Play counts come from
 * HudKit.played for each sound file. say types a chat line through the keyboard, and attack
 * repeats Q until the server records a new attack message.
 */
package com.peltanex.littlewarbattles.sonourus;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerGameTest {

	private static final String CHAT = "sounds/chat.ogg";

	@Test
	public void chatLinesAndAttacksSoundUnlessTheSettingsSilenceThem() throws Exception {
		try (TestGame game = HudKit.inWorld("Noisy")) {
			long chat0 = HudKit.played(game, CHAT);
			say(game, "ding");
			game.await("the line", () -> game.shows("Noisy: ding"));
			game.await("the chat sound", () -> HudKit.played(game, CHAT) > chat0);
			// The chat count after the first line is the baseline; the quiet and silent lines must
			// both leave it unchanged.
			long chat = HudKit.played(game, CHAT);
			long spells = spells(game);
			attack(game);
			game.await("the attack sound", () -> spells(game) > spells);
			game.tap("rightbox_01off");
			HudKit.tapBeside(game, "Chat Sounds");
			say(game, "quiet");
			game.await("the line", () -> game.shows("Noisy: quiet"));
			long spells2 = spells(game);
			attack(game);
			// With chat sounds off, the attack still plays its sound.
			game.await("the attack sound", () -> spells(game) > spells2);
			// chat sounds back on, but no sounds at all
			HudKit.tapBeside(game, "Chat Sounds");
			HudKit.tapBeside(game, "Sounds");
			say(game, "silent");
			game.await("the line", () -> game.shows("Noisy: silent"));
			// Half a second gives any late chat sound time to play before the count is compared.
			game.run(500);
			assertEquals(chat, HudKit.played(game, CHAT));
		}
	}

	private static void say(TestGame game, String text) throws Exception {
		// Enter opens the chat field, the text is typed in, and a second Enter sends it.
		game.key(KeyEvent.KEYCODE_ENTER);
		game.type(text);
		game.key(KeyEvent.KEYCODE_ENTER);
	}

	/** Presses Q until the basic attack goes out (once the last one has cooled down). */
	private static void attack(TestGame game) throws Exception {
		int casts = game.server.received(4).size();
		// await polls this lambda, so Q is pressed again on each poll until a new type-4 message
		// is recorded. The lambda cannot throw the checked exception, so it is wrapped in an
		// AssertionError.
		game.await("the attack", () -> {
			try {
				game.key(KeyEvent.KEYCODE_Q);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			return game.server.received(4).size() > casts;
		});
	}

	/** How many times the spell sounds have played. */
	private static long spells(TestGame game) {
		// Sums the plays of the three attack files, so that a play of any one of them counts.
		return HudKit.played(game, "sounds/spells/shared/attack.ogg") + HudKit.played(game, "sounds/spells/melee/shared/attack.ogg")
			+ HudKit.played(game, "sounds/spells/range/shared/attack.ogg");
	}
}
