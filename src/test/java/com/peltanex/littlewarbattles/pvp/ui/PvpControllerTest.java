/*
 * Plays the arena flow through the HUD of a test game and checks which arena messages reach the
 * test server. Tiles and their sprites are read by reflection through onGl. The field helper walks
 * up the class chain because a field may be declared in a superclass.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.GridTile;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class PvpControllerTest {

	/**
	 * Jobs 42-44: the PvP tab opens the arena list; Join with no row closes it and sends nothing; a queued
	 * 1vs1 shows beside a clock and its button leaves the queue; a 3vs3 fills with arena bots, starts,
	 * shows the players left and the storm countdown, and the storm poisons the border tiles.
	 */
	@Test
	public void joinLeaveAndPlayTheArena() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			game.tap("canceloff");
			game.tap("rightbox_04off");
			assertTrue(game.shows("Arena Battles"));
			game.tap("pvpjoinoff");
			// Join with no mode picked only closes the list; sent later shows that it produced no
			// message.
			assertFalse(game.shows("Arena Battles"));
			game.tap("rightbox_04off");
			game.tap("1vs1");
			game.tap("pvpjoinoff");
			game.await("the queue", () -> game.shows("Players in queue: 1/2"));
			assertTrue(GdxHost.regions().contains("pvp"));
			game.tapAt(143, 21);
			// Only the 1vs1 join, carrying mode 1, and the leave were sent; the earlier empty Join
			// added nothing.
			assertEquals(List.of(11, 1, 12), sent(game));
			game.tap("rightbox_04off");
			game.tap("3vs3");
			game.tap("pvpjoinoff");
			// The 3vs3 queue must first fill with arena bots, so these waits allow up to 30 s.
			GdxHost.await("the countdown", 30000, () -> game.shows("Arena Starting Soon: 5"));
			GdxHost.await("the arena", 30000, () -> game.screenIs("GameScreen") && game.shows("Players left: 6"));
			game.await("the storm countdown", () -> game.shows("Next Storm: 0:0"));
			GridTile[][] tiles = game.onGl(() -> (GridTile[][]) field(field(game.game().renderer, "model"), "tiles"));
			// The corner tile lies on the border, so the storm swaps its sprite for a
			// BlueTileSprite; the centre tile keeps a plain TileSprite.
			GdxHost.await("the poison storm", 30000, () -> sprite(game, tiles[0][0]).equals("BlueTileSprite"));
			assertEquals("TileSprite", sprite(game, tiles[tiles.length / 2][tiles[0].length / 2]));
		}
	}

	/** The arena messages sent: types 11 (join, with its mode) and 12 (leave). */
	private static List<Integer> sent(TestGame game) {
		// Each join expands to 11 and its mode and each leave to 12, in the order received; so 11,
		// 1, 12 reads as a 1vs1 join followed by a leave.
		return game.server.received().stream().filter(m -> m[0] == 11 || m[0] == 12).flatMap(m -> m[0] == 11 ? java.util.stream.Stream.of(11, m[1]) : java.util.stream.Stream.of(12)).toList();
	}

	private static String sprite(TestGame game, GridTile tile) {
		try {
			// Returns the simple class name of the tile's sprite, or the text "null" when there is
			// none. Exceptions from onGl become an AssertionError, so the method can be called
			// inside await lambdas.
			return game.onGl(() -> String.valueOf(field(tile, "sprite") == null ? null : field(tile, "sprite").getClass().getSimpleName()));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private static Object field(Object o, String name) throws Exception {
		// Searches the object's class and then each superclass, returning the first field with
		// that name even if it is private; throws NoSuchFieldException when none matches.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(o);
				}
		throw new NoSuchFieldException(name);
	}
}
