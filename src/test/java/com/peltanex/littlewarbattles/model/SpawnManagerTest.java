/*
 * Kills the Topsis bot next to the town spawn and checks that the loot pick-up message (type 16)
 * reaches the test server only when the attack key is held long enough. The helper drops counts
 * loot objects in the world, and topsis finds the bot among the characters.
 */
package com.peltanex.littlewarbattles.model;

import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_E;
import static android.view.KeyEvent.KEYCODE_F;
import static android.view.KeyEvent.KEYCODE_Q;
import static android.view.KeyEvent.KEYCODE_R;
import static android.view.KeyEvent.KEYCODE_W;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static com.peltanex.littlewarbattles.Battle.world;
import static org.junit.Assert.assertEquals;

import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.item.Droppable;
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
			// onto it, where its loot falls, however many frames the walk lost
			for (int i = 0; i < 30 && gl(() -> me().position.getX() > topsis().position.getX()); i++) g.hold(KEYCODE_DPAD_LEFT, 100);
			g.key(KEYCODE_F);
			long drops = gl(() -> drops());
			// The three skill keys are pressed in turn, up to 100 rounds, until the count of loot
			// objects changes, which ends the attack.
			for (int i = 0; i < 100 && gl(() -> drops()) == drops; i++)
				for (int key : new int[] {KEYCODE_W, KEYCODE_E, KEYCODE_R}) g.key(key);
			g.key(KEYCODE_F);
			// Pick-ups already recorded are counted first, so only those caused by this test are
			// compared.
			int picks = g.server.received(16).size();
			g.hold(KEYCODE_Q, 700); // let go too soon
			// The extra 1.5 s would let a pending pick-up go out, so an unchanged count shows the
			// short hold sent nothing.
			g.run(1500);
			assertEquals(picks, g.server.received(16).size());
			g.hold(KEYCODE_Q, 2000);
			g.await("the pick up", () -> g.shows("You picked up"));
			// Exactly one more type-16 message follows the long hold.
			assertEquals(picks + 1, g.server.received(16).size());
		}
	}

	/** The loot on the ground: what the attack button presses besides the NPCs. */
	private static long drops() {
		// Counts the session players that are Droppable; a changed count is what ends the attack
		// loop.
		return world().getSessionPlayers().stream().filter(t -> t instanceof Droppable).count();
	}

	/** The Topsis bot left of the town's spawn. */
	private static BattleCharacter topsis() {
		// Every entry is cast to BattleCharacter. The x below 300 picks the bot left of the spawn
		// when more than one is named Topsis.
		for (Object c : world().getSpellList())
			if (((BattleCharacter) c).displayName.equals("Topsis") && ((BattleCharacter) c).position.getX() < 300) return (BattleCharacter) c;
		throw new AssertionError("no Topsis left of the spawn");
	}
}
