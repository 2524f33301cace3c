/*
 * Drags the on-screen touchpad with raw touch events and reads the hero's counter, which holds the
 * direction of movement and is 0 at rest.
 */
package com.peltanex.littlewarbattles.championselect;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class TouchpadControllerTest {

	/** Dragging the knob steers the hero (diagonals need both axes past half); letting go, or a wiggle in the dead zone, stops it. */
	@Test
	public void draggingTheKnobSteersTheHero() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Thumb")) {
			closeReward(g); // it lies over the pad
			// The pad's centre is converted from local to stage and then to screen coordinates,
			// because the touch events are given in screen pixels.
			Vector2 c = gl(() -> {
				Stage st = GdxHost.stage();
				for (Actor a : st.getActors())
					if (a instanceof Touchpad) return st.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
				return null;
			});
			// For example, -80, 0 is a straight drag left and gives 7. A drag of 5, -5 stays
			// inside the dead zone and gives 0.
			int[][] drags = {{-80, 0, 7}, {60, -60, 2}, {20, 80, 5}, {5, -5, 0}}; // screen px (y down) and the direction
			for (int[] d : drags) {
				GdxHost.touch(g.app, ACTION_DOWN, c.x, c.y);
				GdxHost.touch(g.app, ACTION_MOVE, c.x + d[0], c.y + d[1]);
				g.run(200);
				assertEquals(d[2], (int) gl(() -> me().counter));
				GdxHost.touch(g.app, ACTION_UP, c.x + d[0], c.y + d[1]);
				// Every drag ends with a release and a check that the hero has stopped, so each
				// case starts from rest.
				g.run(100);
				assertEquals(0, (int) gl(() -> me().counter));
			}
		}
	}
}
