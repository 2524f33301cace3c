/*
 * Feeds PopupHelper's level-20 decision the levels 19, 20 and 35 on the running HUD. It checks
 * that the popup appears at 20 and stays away once dismissed, with the shown flag kept in the
 * littlewaronline preferences.
 */
package com.peltanex.littlewarbattles.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The level-20 popup is decided when the local player's record arrives (GameController.addPlayer);
 * the stand-in's heroes start at level 1 and no user input brings one to 20 in a test, so the
 * decision is called with the levels a record would carry, on the HUD the program built.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupHelperTest {

	@Test
	public void theLevel20PopupShowsOnceFromLevel20() throws Exception {
		try (TestGame game = HudKit.inWorld("Newbie")) {
			String text = Translations.getInstance().translate(Message.PopupLevel20);
			assertFalse(game.shows(text));
			arrive(game, 19);
			// At 19 neither the popup nor the stored flag may appear, so the flag must not be set
			// early.
			assertFalse(game.shows(text) || Gdx.app.getPreferences("littlewaronline").getBoolean("hasDisplayedPopUpLvl20", false));
			arrive(game, 20);
			assertTrue(game.shows(text));
			game.tap("ok_off");
			assertFalse(game.shows(text));
			arrive(game, 35);
			assertFalse(game.shows(text));
			// The flag is read back from the device preferences, so it has outlived the tap that
			// dismissed the popup.
			assertEquals(true, Gdx.app.getPreferences("littlewaronline").getBoolean("hasDisplayedPopUpLvl20", false));
		}
	}

	private static void arrive(TestGame game, int level) throws Exception {
		game.onGl(() -> {
			PopupHelper.maybeShowLevel20Popup(level);
			// The decision returns nothing, so the lambda returns null to fit onGl's
			// value-returning form.
			return null;
		});
	}
}
