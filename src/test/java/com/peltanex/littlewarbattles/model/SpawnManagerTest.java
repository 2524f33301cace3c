package com.peltanex.littlewarbattles.model;

import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_E;
import static android.view.KeyEvent.KEYCODE_F;
import static android.view.KeyEvent.KEYCODE_Q;
import static android.view.KeyEvent.KEYCODE_R;
import static android.view.KeyEvent.KEYCODE_W;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.world;
import static org.junit.Assert.assertEquals;

import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpawnManagerTest {

	/** Holding the attack button on the loot of a kill for 1.5 s picks it up; letting go sooner does not. */
	@Test
	public void holdingAttackOnLootPicksItUp() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Looter")) {
			closeReward(g);
			g.hold(KEYCODE_DPAD_LEFT, 1900); // to the Topsis bot
			g.key(KEYCODE_F);
			for (int i = 0; i < 100 && gl(() -> world().getSessionPlayers().isEmpty()); i++)
				for (int key : new int[] {KEYCODE_W, KEYCODE_E, KEYCODE_R}) g.key(key);
			g.key(KEYCODE_F);
			int picks = g.server.received(16).size();
			g.hold(KEYCODE_Q, 700); // let go too soon
			g.run(1500);
			assertEquals(picks, g.server.received(16).size());
			g.hold(KEYCODE_Q, 2000);
			g.await("the pick up", () -> g.shows("You picked up"));
			assertEquals(picks + 1, g.server.received(16).size());
		}
	}
}
