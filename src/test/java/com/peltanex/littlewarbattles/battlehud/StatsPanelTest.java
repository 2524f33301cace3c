/*
 * Spends stat points through the stats panel. It checks both the panel's labels and the op 3
 * messages the test server received.
 */
package com.peltanex.littlewarbattles.battlehud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsPanelTest {

	/** The stats tab opens the panel; + spends a point on Power or Speed; with none left + sends nothing; the tab closes it. */
	@Test
	public void spendStatPoints() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("statspointsoff");
			assertTrue(game.showsText("3 PTS"));
			// The + buttons are tapped by screen position. As the awaited labels confirm, y 271 is
			// the Power row and y 306 is the Speed row.
			game.tapAt(156, 271);
			game.await("a point on Power", () -> game.showsText("2 PTS") && game.showsText("1 (+0)"));
			game.tapAt(156, 271);
			game.tapAt(156, 306);
			game.await("the last point, on Speed", () -> game.showsText("0 PTS"));
			assertTrue(game.texts().containsAll(List.of("2 (+0)", "1 (+0)", "0 (+0)")));
			game.tapAt(156, 236);
			game.run(300);
			// Only op 3 messages are kept, and their second byte is read. The list 1, 1, 2 records
			// two spends on Power and one on Speed, so a fourth entry would mean the tap with no
			// points left sent something.
			assertEquals(List.of(1, 1, 2), game.server.received().stream().filter(m -> m[0] == 3).map(m -> m[1]).toList());
			game.tap("rightbox_03off");
			assertFalse(game.showsText("STATS"));
		}
	}
}
