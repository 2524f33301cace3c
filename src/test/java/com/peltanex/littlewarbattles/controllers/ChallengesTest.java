/*
 * Opens Khael's quest twice by completing a hold on him, then accepts the first offer and declines
 * the second. The challenge sound must then have played exactly twice more than before.
 */
package com.peltanex.littlewarbattles.controllers;

import static org.junit.Assert.assertEquals;

import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Challenges come from the server only; the stand-in sends one when Khael's quest is accepted
 * ([30], accepted) and when it is accepted again after it was done ([55], declined).
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {

	@Test
	public void acceptedAndDeclinedChallengesPlayTheirSound() throws Exception {
		try (TestGame game = HudKit.inWorld("Challenge")) {
			HudKit.completeHold(game, "Khael");
			HudKit.completeHold(game, "Khael");
			game.await("two offers", () -> game.shows("I said I needed legendary maces and spellbooks..."));
			// The count is taken once both offers are up, so sounds played while reaching them are
			// not counted.
			long before = HudKit.played(game, "sounds/chalenge.ogg");
			game.tap("yes_off");
			game.await("the reward", () -> game.shows("Khael gives you"));
			game.tap("yes_off");
			game.await("the refusal", () -> game.shows("Khael has nothing more for you"));
			// Sounds may trail the dialogs, so the count is awaited before the exact comparison.
			game.await("two challenge sounds", () -> HudKit.played(game, "sounds/chalenge.ogg") == before + 2);
			assertEquals(before + 2, HudKit.played(game, "sounds/chalenge.ogg"));
		}
	}
}
