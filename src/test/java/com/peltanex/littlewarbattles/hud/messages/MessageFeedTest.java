/*
 * Fills the HUD message feed through a real trade, then advances the feed's group by hand. It
 * checks which lines the feed keeps and that the feed hides once time has passed.
 */
package com.peltanex.littlewarbattles.hud.messages;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class MessageFeedTest {

	@Test
	public void theFeedKeepsThreeLinesAndFades() throws Exception {
		try (TestGame game = HudKit.inWorld("Feeder")) {
			game.tap("rightbox_01off");
			HudKit.tapBeside(game, "Interpolate");
			game.tap("rightbox_01off");
			HudKit.completeHold(game, "Trader");
			game.await("the trade", () -> game.shows("HIS INVENTORY"));
			// the trade panel's accept button: the trader accepts any offer
			HudKit.tap(game, a -> a.getListeners().toString().contains("TradeConfirmClickListener"));
			game.await("the trade line", () -> game.shows("Trade Sucessful!"));
			// The feed is taken as the parent group of the label showing the trade line, so the
			// checks do not depend on the feed's own class.
			Group feed = game.onGl(() -> HudKit.find(a -> "Trade Sucessful!".equals(GdxHost.text(a))).getParent());
			// The feed holds three line slots, and the third is still empty here.
			assertEquals("[Trade Sucessful!, Please Reload the game, ]", lines(game, feed));
			game.onGl(() -> {
				// Ten calls of act with one second each advance the feed's actions by 10 s without
				// waiting in real time.
				for (int i = 0; i < 10; i++) feed.act(1f);
				return null;
			});
			// After that the group is hidden and the newest line is blanked, while the older line
			// keeps its text.
			assertEquals("false [, Please Reload the game, ]", game.onGl(() -> feed.isVisible()) + " " + lines(game, feed));
		}
	}

	/** The feed's lines from the bottom (newest) up. */
	private static String lines(TestGame game, Group feed) throws Exception {
		return game.onGl(() -> {
			List<String> out = new ArrayList<>();
			for (Actor a : feed.getChildren()) out.add(GdxHost.text(a));
			return out.toString();
		});
	}
}
