/*
 * Two end-to-end checks: the launcher reaches the login screen with its version line, and a
 * guest's knight moves along one axis while an arrow key is held.
 */
package com.peltanex.littlewarbattles.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void startShowsTheLoginScreenAfterTheLogo() throws Exception {
		try (TestGame game = TestGame.start()) {
			assertTrue(game.shows("Beta Version: 2.1"));
		}
	}

	@Test
	public void guestEntersTheBattleMapAndMoves() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.hold(KeyEvent.KEYCODE_DPAD_RIGHT, 800);
			// Takes the server's last recorded position after each hold: going left must lower
			// entry 1 and leave entry 2 as it was.
			int[] right = game.server.lastPosition();
			game.hold(KeyEvent.KEYCODE_DPAD_LEFT, 400);
			int[] left = game.server.lastPosition();
			assertTrue(right[1] + " then " + left[1], left[1] < right[1]);
			assertEquals(right[2], left[2]);
		}
	}
}
