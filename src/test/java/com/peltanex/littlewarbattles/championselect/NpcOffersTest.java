package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertFalse;

import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The NPC offers, with the NPC selected as a tap will once the world's selection callbacks are
 * joined (issue 9): the server answers the selection with the offer, and Yes sends its choice back.
 */
@RunWith(RobolectricTestRunner.class)
public class NpcOffersTest {

	@Test
	public void khaelOffersHisQuestOnce() throws Exception {
		try (TestGame game = HudKit.inWorld("Quester")) {
			int khael = HudKit.characterId(game, "NecroSlaveRange");
			HudKit.select(game, khael);
			game.await("Khael's offer", () -> game.shows("Do you have my tribute?"));
			game.tap("no_off");
			assertFalse(game.shows("Do you have my tribute?"));
			HudKit.select(game, khael);
			game.await("Khael's next text", () -> game.shows("I said I needed legendary maces and spellbooks..."));
			game.tap("yes_off");
			game.await("the reward", () -> game.shows("Khael gives you"));
			HudKit.select(game, khael);
			game.await("the refusal", () -> game.shows("Khael has nothing more for you"));
		}
	}

	@Test
	public void theGamblerAsksForGold() throws Exception {
		try (TestGame game = HudKit.inWorld("Gambler1")) {
			HudKit.select(game, HudKit.characterId(game, "Gambler"));
			game.await("the offer", () -> game.shows("Do you want the best item ever? Only for:  200 Gold."));
			game.tap("yes_off");
			// the daily reward's 50 gold do not pay for it
			game.await("the answer", () -> game.shows("Not enough gold"));
			assertFalse(game.shows("best item ever"));
		}
	}

	@Test
	public void theHealerResetsTheStatsForGold() throws Exception {
		try (TestGame game = HudKit.inWorld("Resetter")) {
			int healer = HudKit.characterId(game, "NecroSlaveHealer");
			HudKit.select(game, healer);
			game.await("the offer", () -> game.shows("RESET STATS potion? I sell it for: 50 Gold."));
			game.tap("no_off");
			HudKit.select(game, healer);
			game.await("the offer", () -> game.shows("RESET STATS potion? I sell it for: 50 Gold."));
			game.tap("yes_off");
			assertFalse(game.shows("RESET STATS"));
			// the trade panel shows the bag's gold: 100 to start with, the daily reward's 50, less the potion
			HudKit.select(game, HudKit.characterId(game, "Trader"));
			game.await("the gold left", () -> count(game, "100") == 1);
		}
	}

	private static long count(TestGame game, String text) {
		try {
			return game.texts().stream().filter(text::equals).count();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
