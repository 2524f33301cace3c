/*
 * Holds arrow-key combinations on a created knight and reads back counter and position. Each of
 * the eight combinations must set its direction and move. Left with right must do neither, and
 * releasing must always bring counter back to 0.
 */
package com.peltanex.littlewarbattles.controllers;

import static android.view.KeyEvent.ACTION_DOWN;
import static android.view.KeyEvent.ACTION_UP;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static org.junit.Assert.assertEquals;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class InputControllerTest {

	/** Held arrow keys steer in the eight directions (1 up, clockwise) for as long as they are held; left with right is no way. */
	@Test
	public void arrowKeysSteerInEightDirections() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Arrows")) {
			int[][] keys = {{KEYCODE_DPAD_UP}, {KEYCODE_DPAD_UP, KEYCODE_DPAD_RIGHT}, {KEYCODE_DPAD_RIGHT}, {KEYCODE_DPAD_DOWN, KEYCODE_DPAD_RIGHT},
				{KEYCODE_DPAD_DOWN}, {KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT}, {KEYCODE_DPAD_LEFT}, {KEYCODE_DPAD_UP, KEYCODE_DPAD_LEFT},
				{KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT}};
			for (int d = 0; d < keys.length; d++) {
				float x = gl(() -> me().position.getX()), y = gl(() -> me().position.getY());
				for (int k : keys[d]) GdxHost.key(g.app, ACTION_DOWN, k);
				g.run(250);
				// (d + 1) % 9 gives 1 to 8 for the eight combinations. For the last pair, d = 8
				// gives 9 % 9 = 0.
				assertEquals("keys " + d, (d + 1) % 9, (int) gl(() -> me().counter));
				// More than 5 units of summed x and y travel in 250 ms counts as moving.
				boolean moved = gl(() -> Math.abs(me().position.getX() - x) + Math.abs(me().position.getY() - y) > 5);
				assertEquals("moved " + d, d < 8, moved);
				for (int k : keys[d]) GdxHost.key(g.app, ACTION_UP, k);
				// The release gets 100 ms to take effect before counter is read.
				g.run(100);
				assertEquals(0, (int) gl(() -> me().counter));
			}
		}
	}
}
