/*
 * Feeds raw server messages to the renderer, cast to MessageListener, and checks that the HUD's
 * labels and bars follow them. The shield bar's private actor is read by reflection.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.connection.MessageListener;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class BattleHudBarsTest {

	/** The bars and labels show the new character, then follow what the server sends: HP, XP, level, the shield. */
	@Test
	public void barsAndLabelsFollowThePlayer() throws Exception {
		try (TestGame game = TestGame.inWorld()) {
			assertTrue(game.texts().containsAll(List.of("Hero", "100 / 100", "0.0%", "1")));
			MessageListener server = (MessageListener) game.game().renderer;
			server.onRaw(bytes(24, 1, 0, 50, 0, 0, 0, 120, 0, 0, 0, 19, 5, 0, 0, 0));
			game.await("HP 50 of 120 and XP 5 of 20", () -> game.showsText("50 / 120") && game.showsText("25.0%"));
			server.onRaw(bytes(19, 30, 0, 0, 0, 18, 1, 0, 2));
			game.await("level 2 with 15 of its 100 XP", () -> game.showsText("2") && game.showsText("15.0%"));
			server.onRaw(bytes(22, 1, 0, 30, 0, 0, 0, 0, 0));
			// The shield is not awaited but given a fixed run. After it, energyBarFill, reached
			// through the screen's stage, must be scaled to 30/120 = 0.25 within 0.01.
			game.run(800);
			Actor shield = (Actor) field(field(GdxHost.screen(), "stage"), "energyBarFill");
			assertEquals(30 / 120f, shield.getScaleX(), 0.01f);
		}
	}

	/**
	 * Narrows each int to a char one for one, so every value must lie in 0 to 65535 to survive
	 * unchanged.
	 */
	static char[] bytes(int... b) {
		char[] c = new char[b.length];
		for (int i = 0; i < b.length; i++)
			c[i] = (char) b[i];
		return c;
	}

	/**
	 * Walks from the runtime class up through its superclasses, so inherited private fields are
	 * found too. The first field with the name wins, and if none matches, NoSuchFieldException is
	 * thrown.
	 */
	static Object field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(o);
				}
		throw new NoSuchFieldException(name);
	}
}
