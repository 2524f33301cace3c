/*
 * Works the inventory panel of a game placed straight in the world. It reads tooltips by holding a
 * slot pixel, drags items between bag and equipment slots, and destroys an item dropped outside
 * the panels. Results are checked on screen and through the last message the server received,
 * which last finds by skipping opcodes 9, 2 and 4.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class InventoryViewTest {

	/** A held item shows its tooltip; drags equip (bag to slot), unequip (slot to bag) and swap (bag to bag). */
	@Test
	public void equipUnequipSwapAndTooltips() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("rightbox_02off");
			// Coordinates are screen pixels of particular slots. Each drag target below is one of
			// them, or, for destroying, a point off the panels.
			List<String> armor = held(game, 695, 122);
			assertTrue(armor.toString(), armor.containsAll(List.of("Armor", "3 Armor", "+2 Vitality", "+1 Power", "PRICE: 20 g", "Req. Level 1")));
			assertTrue(held(game, 413, 183).containsAll(List.of("Axe", "Damage 4 - 8", "Req. Class Knight")));
			game.drag("armor_tier1_normal", 490, 183);
			game.await("the armor worn: 10 item points", () -> game.showsText("10"));
			game.drag("axe_tier1_normal", 768, 122);
			game.await("the axe in the bag", () -> game.showsText("5"));
			game.drag("axe_tier1_normal", 914, 122);
			game.await("the swap", () -> last(game)[0] == 17);
			assertArrayEquals(new int[] {17, 0, 3}, last(game));
			assertTrue(held(game, 914, 122).contains("Axe"));
			assertFalse(held(game, 695, 122).contains("Axe"));
		}
	}

	/** An item dropped off the panels asks "Delete ... ?"; NO keeps it, YES destroys it. */
	@Test
	public void destroyAnItemWithConfirmation() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("rightbox_02off");
			game.drag("armor_tier1_normal", 150, 200);
			assertTrue(game.shows("Delete Armor ?"));
			game.tap("no_off");
			assertFalse(game.shows("Delete Armor ?"));
			game.drag("armor_tier1_normal", 150, 200);
			game.tap("yes_off");
			game.await("the armor gone", () -> !regions(game).contains("armor_tier1_normal"));
			assertTrue(regions(game).contains("axe_tier1_normal"));
			assertArrayEquals(new int[] {20, 0, 0}, last(game));
		}
	}

	/** The texts shown while a finger holds a screen pixel. */
	private static List<String> held(TestGame game, float x, float y) throws Exception {
		GdxHost.touch(game.app, MotionEvent.ACTION_DOWN, x, y);
		// The 200 ms wait lets the tooltip appear before the texts are read, and the wait after
		// the lift lets it go before the next step.
		game.run(200);
		List<String> shown = game.texts();
		GdxHost.touch(game.app, MotionEvent.ACTION_UP, x, y);
		game.run(200);
		return shown;
	}

	/** The last game message the server received, but pings, moves and attacks. */
	private static int[] last(TestGame game) {
		List<int[]> r = game.server.received();
		// If only pings, moves and attacks were received, nothing is left and the get below throws
		// IndexOutOfBoundsException.
		r.removeIf(m -> m[0] == 9 || m[0] == 2 || m[0] == 4);
		return r.get(r.size() - 1);
	}

	private static List<String> regions(TestGame game) {
		try {
			return GdxHost.regions();
		} catch (Exception e) {
			// A checked failure of GdxHost.regions becomes an AssertionError, which needs no
			// throws clause, so regions can serve in the await condition.
			throw new AssertionError(e);
		}
	}
}
