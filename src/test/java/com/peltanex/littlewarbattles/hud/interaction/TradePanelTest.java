/*
 * Trades with the Trader through the HUD of a test game and checks both the panel texts and the
 * gold messages the test server records. The first trade gives away the armor and a typed gold
 * amount and is confirmed. The second sends an amount too large for an int, then an empty one, and
 * is cancelled.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradePanelTest {

	/** With the Trader, an item and gold (letters are not taken) are offered and confirmed; a second trade offers the most for a number too large and 0 gold when none is typed and is cancelled with X. */
	@Test
	public void tradeWithTheTrader() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.walkTo(330, 396);
			game.press("button_skill01", 4500);
			game.await("the trade", () -> game.shows("MY INVENTORY"));
			game.drag("armor_tier1_normal", 86, 290);
			game.await("the trader's offer", () -> game.shows("HIS INVENTORY") && game.showsText("20"));
			game.tapAt(134, 348);
			// The letter in "3x0" is dropped, so the gold field reads 30.
			game.type("3x0");
			assertTrue(game.showsText("30"));
			game.tap("ok_off");
			game.await("my gold offered", () -> game.showsText("30"));
			game.tapAt(265, 362);
			game.await("the trade done", () -> game.shows("Trade Sucessful!"));
			game.tap("rightbox_02off");
			// 90 matches the starting 100 gold, less the 30 offered, plus the 20 shown on the
			// trader's side.
			assertTrue(game.showsText("90"));
			game.tap("rightbox_02off");
			game.press("button_skill01", 4500);
			game.await("the second trade", () -> game.shows("MY INVENTORY"));
			game.tapAt(134, 348);
			game.type("99999999999");
			game.tap("ok_off");
			// Only type-26 messages are kept and their second field compared: after the 30 from
			// the first trade, the overflowing number goes out as 255.
			game.await("more than an int holds: the most offered", () -> game.server.received().stream().filter(m -> m[0] == 26).map(m -> m[1]).toList().equals(List.of(30, 255)));
			game.tapAt(134, 348);
			game.tap("ok_off");
			// Confirming with the field left empty sends a third type-26 message carrying 0.
			game.await("no gold typed: 0 offered", () -> game.server.received().stream().filter(m -> m[0] == 26).map(m -> m[1]).toList().equals(List.of(30, 255, 0)));
			game.tapAt(349, 30);
			game.await("the trade cancelled", () -> game.shows("Trade Cancelled"));
		}
	}
}
