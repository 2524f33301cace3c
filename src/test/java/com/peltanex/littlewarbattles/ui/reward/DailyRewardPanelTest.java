/*
 * Checks both ways out of the daily reward panel shown on entering the world, reading the results
 * from the gold display and from the server's received messages.
 */
package com.peltanex.littlewarbattles.ui.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardPanelTest {

	/** On entering, the daily reward shows day 1 lit; Claim closes it and adds the day's 10 gold. */
	@Test
	public void claimTheDailyReward() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			assertTrue(game.shows("DAILY REWARD"));
			// regions() lists regions in depth-first child order, which is scene2d's draw order,
			// so the light box lies under the coin.
			assertTrue(GdxHost.regions().indexOf("boxlight") < GdxHost.regions().indexOf("coin01"));
			game.tap("claimbottonoff");
			assertFalse(game.shows("DAILY REWARD"));
			// await polls the condition until it holds or times out, so the reward text may appear
			// some frames after the tap.
			game.await("the reward", () -> game.shows("Daily reward: 10 gold"));
			game.tap("rightbox_02off");
			// 110 is the 100 gold the cancel test sees plus the day's 10.
			assertTrue(game.showsText("110"));
		}
	}

	/** X closes the daily reward without claiming it. */
	@Test
	public void cancelTheDailyReward() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			assertFalse(game.shows("DAILY REWARD"));
			game.tap("rightbox_02off");
			assertTrue(game.showsText("100"));
			// Each received message is checked by its first byte, and none may equal 32.
			assertFalse(game.server.received().stream().anyMatch(m -> m[0] == 32));
		}
	}
}
