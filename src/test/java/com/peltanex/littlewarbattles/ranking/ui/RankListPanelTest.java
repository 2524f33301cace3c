/*
 * Opens and closes the rank list from its HUD tab and its X, checking the rows shown and how many
 * list requests (type 30) reach the test server.
 */
package com.peltanex.littlewarbattles.ranking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankListPanelTest {

	/** The rank tab asks for the list and shows it (place 1: the player, 0 wins); the tab again and the X close it. */
	@Test
	public void rankListOpensAndCloses() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("rightbox_05off");
			// The list is filled in only after the request is answered, so the test waits for the
			// WIN header as well as the title.
			game.await("the list", () -> game.shows("RANK LIST") && game.showsText("WIN"));
			assertTrue(game.texts().containsAll(java.util.List.of("1", "WIN", "0", "Updated Daily")));
			assertEquals(3, game.texts().stream().filter("Hero"::equals).count()); // the HUD, place 1 and the own row
			game.tap("rightbox_05off");
			assertFalse(game.shows("RANK LIST"));
			game.tap("rightbox_05off");
			assertTrue(game.shows("RANK LIST"));
			game.tapAt(656, 139);
			assertFalse(game.shows("RANK LIST"));
			// There are two requests, one for each time the tab opened the list; closing it by the
			// tab or by the X sends none.
			assertEquals(2, game.server.received().stream().filter(m -> m[0] == 30).count());
		}
	}
}
