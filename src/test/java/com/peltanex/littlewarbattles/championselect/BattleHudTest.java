/*
 * Exercises the battle HUD's casting and keyboard paths with a freshly created knight. Each action
 * is judged by the cast messages the test server received. mark snapshots how many op 4 and op 44
 * messages exist, and casts reads the spell ids sent after that snapshot, so each check sees only
 * the casts made since its own mark. Cooldowns, disabled slots, long-press names, auto attack and
 * chat focus are all measured this way.
 */
package com.peltanex.littlewarbattles.championselect;

import static android.view.KeyEvent.KEYCODE_E;
import static android.view.KeyEvent.KEYCODE_ENTER;
import static android.view.KeyEvent.KEYCODE_ESCAPE;
import static android.view.KeyEvent.KEYCODE_F;
import static android.view.KeyEvent.KEYCODE_Q;
import static android.view.KeyEvent.KEYCODE_R;
import static android.view.KeyEvent.KEYCODE_W;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.feed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.util.SkillNames;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class BattleHudTest {

	/** How many casts (ops 4 and 44) the server has received. */
	private static int[] mark(TestGame g) {
		return new int[] {g.server.received(4).size(), g.server.received(44).size()};
	}

	/** The spell ids of the casts received since the mark, those of op 4 first. */
	private static List<Integer> casts(TestGame g, int[] mark) {
		List<Integer> out = new ArrayList<>();
		// The spell id sits at byte 6 in op 4 messages and at byte 3 in op 44 messages. The mark
		// must come from the same server, or subList can throw when the recorded count exceeds the
		// list size.
		for (byte[] m : g.server.received(4).subList(mark[0], g.server.received(4).size())) out.add((int) m[6]);
		for (byte[] m : g.server.received(44).subList(mark[1], g.server.received(44).size())) out.add((int) m[3]);
		return out;
	}

	/** A tap on the attack button casts spell 0; Q during the cooldown casts nothing, after it casts again. */
	@Test
	public void attackButtonAndQCastTheBasicAttack() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Striker")) {
			int[] n = mark(g);
			g.tap("button_skill01");
			g.key(KEYCODE_Q);
			// The tap and the Q come back to back, so the Q falls inside the tap's cooldown and
			// only one spell 0 is recorded.
			assertEquals(List.of(0), casts(g, n));
			// Q is pressed again on every poll because a press during the cooldown is dropped, so
			// the first press after the cooldown makes the second cast. The checked exception is
			// wrapped because the await condition cannot throw it.
			g.await("the cooldown", () -> { try { g.key(KEYCODE_Q); } catch (Exception e) { throw new AssertionError(e); } return casts(g, n).size() == 2; });
			assertEquals(List.of(0, 0), casts(g, n));
		}
	}

	/** W, E and R cast spells 1 to 3 once per cooldown; a slot the server disables casts nothing; a long press names the skill. */
	@Test
	public void skillsCastCoolDownAndShowTheirNames() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Caster")) {
			closeReward(g);
			int[] n = mark(g);
			// The disable message is fed before any key is pressed, so R, which casts the spell of
			// that slot, must send nothing.
			feed(g, 57, 3, 0); // slot 4 disabled
			for (int key : new int[] {KEYCODE_W, KEYCODE_E, KEYCODE_R, KEYCODE_W, KEYCODE_E}) g.key(key);
			g.run(300);
			// W and E repeat inside their cooldown, so five presses give only spells 1 and 2.
			// Sorting makes the check independent of whether op 4 or op 44 carried each cast.
			assertEquals(List.of(1, 2), casts(g, n).stream().sorted().toList());
			assertTrue(GdxHost.regions().containsAll(List.of("button_skill02", "button_skill03", "button_skill04")));
			String name = SkillNames.getSkillName(3, 2);
			Vector2 e = GdxHost.find("button_skill03");
			// A raw down with no up keeps the button held until the name shows. The up that
			// follows must then hide the name.
			GdxHost.touch(g.app, MotionEvent.ACTION_DOWN, e.x, e.y);
			g.await("the name of skill 3", () -> g.shows(name));
			GdxHost.touch(g.app, MotionEvent.ACTION_UP, e.x, e.y);
			g.run(200);
			assertFalse(g.shows(name));
		}
	}

	/** F turns the auto attack on (spell 0 again each cooldown) and off; a tap on a sidebar tab also stops it. */
	@Test
	public void autoAttackRepeatsUntilTurnedOff() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Auto")) {
			closeReward(g);
			int[] n = mark(g);
			g.key(KEYCODE_F);
			g.await("three attacks", () -> casts(g, n).size() >= 3);
			g.key(KEYCODE_F);
			// This mark opens a window that must stay empty: any cast during the next run would
			// mean auto attack kept going after the second F.
			int[] stopped = mark(g);
			g.run(2500);
			assertEquals(List.of(), casts(g, stopped));
			g.tap("button_autoattack");
			g.await("attacks again", () -> casts(g, stopped).size() >= 2);
			g.tap("rightbox_01off");
			int[] tabbed = mark(g);
			g.run(2500);
			assertEquals(List.of(), casts(g, tabbed));
			assertTrue(casts(g, n).stream().allMatch(s -> s == 0));
		}
	}

	/** Esc closes the open panels; Enter puts the keys into the chat (Q types, it does not attack), Enter again sends the line. */
	@Test
	public void escapeClosesThePanelsAndEnterFocusesTheChat() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Typist")) {
			g.await("the daily reward", () -> g.shows("DAILY REWARD"));
			g.tap("rightbox_01off"); // the options tab
			assertTrue(g.shows("Log Out"));
			g.key(KEYCODE_ESCAPE);
			assertFalse(g.shows("DAILY REWARD"));
			assertFalse(g.shows("Log Out"));
			int[] n = mark(g);
			g.key(KEYCODE_ENTER);
			g.type("hello ");
			g.key(KEYCODE_Q);
			g.key(KEYCODE_ENTER);
			g.await("the line", () -> g.server.chatLog().contains("say Typist: hello q"));
			// No cast since the mark shows that Q was typed into the chat line and did not reach
			// the skill keys.
			assertEquals(List.of(), casts(g, n));
		}
	}
}
