/*
 * Pushes JSON messages through the renderer's MessageListener to drive the battle overlay. Op 42
 * adds kills to the feed, op 39 sets the storm timer, and op 41 brings up the victory banner.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.connection.MessageListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class BattleOverlayTest {

	/** Arena kills show in the feed (the last three, killer optional) for 5 s; the storm counts down in m:ss; the win shows the VICTORY banner. */
	@Test
	public void killFeedAndVictory() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			MessageListener server = (MessageListener) game.game().renderer;
			server.onJson(new JsonReader().parse("{\"opcode\":\"42\",\"dead\":{\"name\":\"Gladiator\",\"classType\":14},\"killer\":{\"name\":\"Ann\",\"classType\":3}}"));
			game.await("the kill", () -> game.showsText("Ann") && game.showsText("Gladiator"));
			// These three kills carry no killer field. Together they push the Gladiator entry out,
			// since only the last three kills stay in the feed.
			for (String dead : new String[] {"Bob", "Cid", "Dan"})
				server.onJson(new JsonReader().parse("{\"opcode\":\"42\",\"dead\":{\"name\":\"" + dead + "\",\"classType\":0}}"));
			game.await("the last three", () -> game.showsText("Dan"));
			assertFalse(game.showsText("Gladiator"));
			assertTrue(game.texts().containsAll(java.util.List.of("Bob", "Cid")));
			// Nothing is sent while waiting here, so only the feed's own expiry after 5 s can
			// clear Dan.
			game.await("the feed cleared", () -> !game.showsText("Dan"));
			server.onJson(new JsonReader().parse("{\"opcode\":\"39\",\"timeReduceMap\":75}"));
			// timeReduceMap 75 means 75 seconds, which reads 1:15 in m:ss form.
			game.await("the storm countdown", () -> game.shows("Next Storm: 1:1"));
			assertFalse(GdxHost.regions().contains("victory"));
			server.onJson(new JsonReader().parse("{\"opcode\":\"41\"}"));
			game.run(300);
			// The region is counted rather than only looked up, so one win message must add
			// exactly one banner.
			assertEquals(1, GdxHost.regions().stream().filter("victory"::equals).count());
		}
	}
}
