/*
 * Runs a created knight in the town and checks the characters the world holds. One test walks left
 * to a Topsis bot and attacks it. The other feeds raw map-stream records, built by bot or written
 * as byte lists, and checks that each one changes the world, a character or the HUD.
 */
package com.peltanex.littlewarbattles.controllers;

import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_Q;
import static com.peltanex.littlewarbattles.Battle.character;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.feed;
import static com.peltanex.littlewarbattles.Battle.floating;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.hp;
import static com.peltanex.littlewarbattles.Battle.me;
import static com.peltanex.littlewarbattles.Battle.world;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameControllerTest {

	/** The town's characters arrive with the hero; attacking the Topsis bot brings its hit points down as the server tells. */
	@Test
	public void townCharactersArriveAndTakeTheHerosBlows() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Fighter")) {
			closeReward(g);
			List<String> names = gl(() -> {
				List<String> out = new ArrayList<>();
				for (Object c : world().getSpellList()) out.add(((BattleCharacter) c).displayName);
				return out;
			});
			assertTrue(names.toString(), names.containsAll(List.of("Fighter", "Vendor", "Gambler", "Trader", "Topsis")));
			g.hold(KEYCODE_DPAD_LEFT, 1900);
			BattleCharacter topsis = gl(() -> {
				// Only a Topsis with x under 300 is taken, and the result is null if none stands
				// there after the walk left.
				for (Object c : world().getSpellList())
					if (((BattleCharacter) c).displayName.equals("Topsis") && ((BattleCharacter) c).position.getX() < 300) return (BattleCharacter) c;
				return null;
			});
			int full = gl(() -> hp(topsis));
			// Up to 20 presses of Q, 300 ms apart, stopping as soon as the reading differs from
			// the first one.
			for (int i = 0; i < 20 && gl(() -> hp(topsis)) == full; i++) {
				g.key(KEYCODE_Q);
				g.run(300);
			}
			assertTrue(gl(() -> hp(topsis)) < full);
		}
	}

	/** A bot record (op 10) with the name given, its hit points and place. */
	private static int[] bot(int id, int x, int y, String name) {
		// A 32-slot record: opcode 10, then id, x and y each as low byte then high byte, the fixed
		// fields as given, the name from index 19, and 1 at index 29.
		int[] r = new int[32];
		int[] fields = {10, id, id >> 8, 0, 0, x, x >> 8, y, y >> 8, 90, 0, 0, 0, 90, 0, 0, 0, 6, 0};
		System.arraycopy(fields, 0, r, 0, fields.length);
		// Names are cut or padded to nine characters with '*'. For example, Yellow fills 19 to 24,
		// and 25 to 27 get '*'.
		for (int i = 0; i < 9; i++) r[19 + i] = i < name.length() ? name.charAt(i) : '*';
		r[29] = 1;
		return r;
	}

	/**
	 * The map stream adds a bot, walks it, puts a status on it, re-skins it and removes it (an unknown opcode before that is
	 * skipped); XP and a level for the hero reach its floating texts and the HUD.
	 */
	@Test
	public void mapStreamDrivesTheCharacters() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Watcher")) {
			closeReward(g);
			feed(g, bot(2000, 300, 300, "Yellow"));
			g.await("the bot", () -> gl(() -> character(2000) != null));
			// Ids and coordinates go low byte first: 0xD0, 7 is 2000 (7 × 256 + 208), 0x54, 1 is
			// 340, and 0x2C, 1 is 300.
			feed(g, 1, 0xD0, 7, 3, 0, 0x54, 1, 0x2C, 1); // walk right to 340,300
			g.await("the walk", () -> gl(() -> character(2000).position.getX()) > 320);
			feed(g, 21, 0xD0, 7, 6, 0, 0); // slowed
			assertTrue(floating().contains("Slow"));
			// The controller's defaultAnimation is read by reflection before and after the skin
			// record, which must replace the object.
			Object skin = gl(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(character(2000), "controller"), "defaultAnimation"));
			feed(g, 4, 2, 0xD0, 7);
			assertNotSame(skin, gl(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(character(2000), "controller"), "defaultAnimation")));
			feed(g, 120, 2, 0xD0, 7);
			assertTrue(gl(() -> !world().hasCharacter(2000)));
			int me = gl(() -> me().teamId);
			feed(g, 19, 10, 0, 0, 0);
			assertTrue(floating().contains("10xp"));
			g.await("the XP bar", () -> g.shows("50.0%")); // 10 of the 20 that level 1 needs
			// The team id, sent low byte first like the bot's id.
			feed(g, 18, me, me >> 8, 7);
			g.await("the level", () -> g.shows("7"));
			assertTrue(g.texts().contains("7"));
		}
	}
}
