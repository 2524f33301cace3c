/*
 * Each test puts a new hero in the world, selects an NPC through HudKit, answers its offer with
 * Yes or No, and judges the result by the texts on screen. Khael's texts are matched against
 * translated messages to learn which one shows, so the order they come in can be checked without
 * knowing where the cycle starts.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The NPC offers, with the NPC selected as a user does (walk next to it, hold the attack button):
 * the server answers the selection with the offer, and Yes sends its choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcOffersTest {

	@Test
	public void khaelOffersHisQuestOnce() throws Exception {
		try (TestGame game = HudKit.inWorld("Quester")) {
			HudKit.select(game, "Khael");
			int first = awaitKhaelText(game);
			game.tap("no_off");
			// No must close the offer, so none of the six texts may show.
			assertEquals(-1, khaelText(game));
			HudKit.completeHold(game, "Khael");
			// his texts come in turn
			assertEquals((first + 1) % 6, awaitKhaelText(game));
			game.tap("yes_off");
			game.await("the reward", () -> game.shows("Khael gives you"));
			HudKit.completeHold(game, "Khael");
			game.await("the refusal", () -> game.shows("Khael has nothing more for you"));
		}
	}

	/** Which of Khael's six texts the offer shows, once it shows. */
	private static int awaitKhaelText(TestGame game) throws Exception {
		game.await("Khael's offer", () -> khaelText(game) >= 0);
		return khaelText(game);
	}

	/** Which of Khael's six texts (in the order they come) shows, or -1. */
	private static int khaelText(TestGame game) {
		// The array lists the six messages in the order they come, which differs from the order of
		// their names: Khael6 comes third.
		Message[] texts = {Message.Khael1, Message.Khael2, Message.Khael6, Message.Khael3, Message.Khael4, Message.Khael5};
		for (int i = 0; i < 6; i++)
			if (count(game, Translations.getInstance().translate(texts[i])) > 0) return i;
		return -1;
	}

	@Test
	public void theGamblerAsksForGold() throws Exception {
		try (TestGame game = HudKit.inWorld("Gambler1")) {
			HudKit.select(game, "Gambler");
			game.await("the offer", () -> game.shows("Do you want the best item ever? Only for:  200 Gold."));
			game.tap("yes_off");
			// 100 gold and the daily reward's 10 do not pay for it
			game.await("the answer", () -> game.shows("Not enough gold"));
			assertFalse(game.shows("best item ever"));
		}
	}

	@Test
	public void theHealerResetsTheStatsForGold() throws Exception {
		try (TestGame game = HudKit.inWorld("Resetter")) {
			HudKit.select(game, "Healer");
			game.await("the offer", () -> game.shows("RESET STATS potion? I sell it for: 50 Gold."));
			game.tap("no_off");
			HudKit.completeHold(game, "Healer");
			game.await("the offer", () -> game.shows("RESET STATS potion? I sell it for: 50 Gold."));
			game.tap("yes_off");
			assertFalse(game.shows("RESET STATS"));
			// the trade panel shows the bag's gold: 100 to start with, the daily reward's 10, less the potion's 50
			HudKit.select(game, "Trader");
			// Exactly one label must read 60, so a second 60 elsewhere on screen would keep the
			// await from passing.
			game.await("the gold left", () -> count(game, "60") == 1);
		}
	}

	private static long count(TestGame game, String text) {
		try {
			// texts() declares a checked exception that the await conditions cannot throw, so it
			// is rethrown as an AssertionError.
			return game.texts().stream().filter(text::equals).count();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
