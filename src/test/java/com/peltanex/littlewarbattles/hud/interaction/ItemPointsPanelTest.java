/*
 * Drives a test game already in the world to check that the set information panel opens from the
 * item-points button inside the inventory, and that it closes from its own X or when the inventory
 * tab is closed.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class ItemPointsPanelTest {

	/** The item-points button opens the set information (level 1: first skin on, the rest off); its X closes it, so does closing the inventory. */
	@Test
	public void itemPointsPanelOpensAndCloses() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("rightbox_02off");
			game.tap("statpts_off");
			assertTrue(game.shows("SET INFORMATION"));
			// The hero is at level 1, so only the first of the six skins is lit; all six region
			// names must be among those drawn.
			assertTrue(GdxHost.regions().containsAll(List.of("skin1on", "skin2off", "skin3off", "skin4off", "skin5off", "skin6off")));
			game.tapAt(627, 164);
			assertFalse(game.shows("SET INFORMATION"));
			game.tap("statpts_off");
			assertTrue(game.shows("SET INFORMATION"));
			// Tapping the inventory tab again closes the inventory, and the open panel must close
			// with it.
			game.tap("rightbox_02off");
			assertFalse(game.shows("SET INFORMATION"));
		}
	}
}
