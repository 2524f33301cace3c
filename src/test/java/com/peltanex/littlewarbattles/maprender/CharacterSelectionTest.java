/*
 * Walks the hero beside the bank and then beside Khael and holds the skill button at each; each
 * must answer with its own disabled notice.
 */
package com.peltanex.littlewarbattles.maprender;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterSelectionTest {

	/** Held next to, the bank and Khael say they are disabled. */
	@Test
	public void bankAndKhaelAreTemporarilyDisabled() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.walkTo(330, 264);
			game.press("button_skill01", 4500);
			game.await("the bank notice", () -> game.shows("Bank Temporarily Disabled"));
			game.walkTo(374, 286);
			game.press("button_skill01", 4500);
			game.await("the Khael notice", () -> game.shows("Khael Temporarily Disabled"));
		}
	}
}
