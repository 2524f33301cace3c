/*
 * Checks the vendor's shop end to end in a test game. The hero walks to the vendor and holds the
 * skill button to open the shop, then buys, tries to wear, sells and is refused, with the gold
 * read after each step.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopPanelTest {

	/** The vendor's shop keeps the bag; buy by dragging to the bag, sell by dropping on the shop, each confirmed; no buying without the gold. */
	@Test
	public void buyAndSellAtTheVendor() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.walkTo(286, 374);
			game.press("button_skill01", 4500);
			game.await("the shop", () -> game.shows("DROP YOUR ITEMS TO SELL THEM"));
			// The shop opens showing the 100 gold the hero starts with.
			assertTrue(game.showsText("100"));
			game.drag("sword_tier1_normal", 841, 122);
			game.tap("yes_off");
			// The sword costs 40, so after the confirmed buy the gold reads 100 − 40 = 60.
			game.await("the price paid", () -> game.showsText("60") && game.shows("You bought Sword"));
			game.drag("sword_tier1_normal", 413, 183); // a warrior's sword on a knight
			game.await("the refusal to wear it", () -> game.shows("You cannot use Sword"));
			game.drag("armor_tier1_normal", 142, 138);
			assertTrue(game.shows("Sell Armor for 20 ?"));
			game.tap("yes_off");
			// Selling the armor for 20 lifts the gold from 60 to 80.
			game.await("the price got", () -> game.showsText("80"));
			game.drag("bow_tier2_normal", 841, 122);
			assertTrue(game.shows("Buy Magic Bow for 200 ?"));
			game.tap("yes_off");
			// The 200-gold bow costs more than the 80 held, so the buy is refused after confirming
			// and the gold stays at 80.
			game.await("the refusal", () -> game.shows("Not enough gold"));
			assertTrue(game.showsText("80"));
			assertFalse(game.shows("You bought Magic Bow"));
		}
	}
}
