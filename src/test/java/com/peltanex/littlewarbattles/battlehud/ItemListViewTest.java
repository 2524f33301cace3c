/*
 * Drives the battle HUD's coin button with a new hero in the world. The coin label starts at zero,
 * each tap on the button opens or closes the offer list, and the close button also shuts the list.
 */
package com.peltanex.littlewarbattles.battlehud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

/** The coin list, with billing unpaid: the stand-in names no payment broker, so no offer arrives. */
@RunWith(RobolectricTestRunner.class)
public class ItemListViewTest {

	@Test
	public void theCoinsButtonShowsTheCoinsAndOpensAnEmptyList() throws Exception {
		try (TestGame game = HudKit.inWorld("Buyer")) {
			assertTrue(game.shows("x 0"));
			game.tap("currenntcoins");
			assertEquals("0 offers", list(game));
			game.tap("currenntcoins");
			assertEquals("closed", list(game));
			game.tap("currenntcoins");
			game.tap("closeoff");
			assertEquals("closed", list(game));
		}
	}

	/** How many offers the open coin list holds, or "closed". */
	private static String list(TestGame game) throws Exception {
		return game.onGl(() -> {
			// The open list is found by the name of its background region rather than through a
			// field. A table with that background and no children reads as "0 offers", and no such
			// table reads as closed.
			Table list = (Table) HudKit.find(a -> a instanceof Table && ((Table) a).getBackground() != null
				&& "container".equals(GdxHost.regionName(new Image(((Table) a).getBackground()))));
			return list == null ? "closed" : list.getChildren().size + " offers";
		});
	}
}
