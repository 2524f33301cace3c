/*
 * Runs a full test game from guest login and character creation into the battle map. It reads the
 * renderer, world, camera, weather and lights through the Battle helpers and reflection. One test
 * checks the HUD after entry. One checks the teleport between the town and the other map, with its
 * asset swap and the replay of messages that came during loading. One checks the camera, the
 * weather feed and the Outline option.
 */
package com.peltanex.littlewarbattles.maprender;

import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static com.peltanex.littlewarbattles.Battle.closeReward;
import static com.peltanex.littlewarbattles.Battle.feed;
import static com.peltanex.littlewarbattles.Battle.feedJson;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static com.peltanex.littlewarbattles.Battle.say;
import static com.peltanex.littlewarbattles.Battle.world;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.weather.RainEffect;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/** The battle map shows the HUD: the hero's name and hit points, the skill, menu and chat buttons, and the welcome lines. */
	@Test
	public void battleMapShowsTheHudAndTheWelcome() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Welcomed")) {
			Translations t = Translations.getInstance();
			assertTrue(g.texts().containsAll(List.of("Welcomed", "100 / 100", t.translate(Message.WELCOME), t.translate(Message.WELCOME2))));
			assertTrue(GdxHost.regions().containsAll(List.of("portrait", "pvp_014_off", "rightbox_01off", "button_skill01", "button_autoattack", "chat")));
		}
	}

	/**
	 * "/teleport" takes the hero to the other map: its assets replace the old ones, and what came while it loaded (the hero's own
	 * record among it) is replayed in order after it; "/teleport" again brings the hero and the town's characters back.
	 */
	@Test
	public void teleportSwapsTheMapAndReplaysWhatCameMeanwhile() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Traveller")) {
			closeReward(g);
			// The size of the town's spell list is kept so that, after the return trip, it shows
			// the town's characters are back.
			int town = gl(() -> world().getSpellList().size());
			say(g, "/teleport");
			g.await("the teleport", () -> g.game().renderer.isTeleporting());
			// Two chat records (opcode 21) arrive while the new map is still loading; afterwards
			// they must show in the order they arrived.
			feedJson(g, "{\"opcode\":\"21\",\"name\":\"A\",\"msg\":\"first\"}");
			feedJson(g, "{\"opcode\":\"21\",\"name\":\"B\",\"msg\":\"second\"}");
			g.await("the arena", () -> !g.game().renderer.isTeleporting() && gl(() -> me() != null));
			List<String> texts = g.texts();
			// indexOf gives -1 for a missing line, so the first check also demands that A's line
			// is shown; the list is printed on failure.
			assertTrue(texts.toString(), texts.indexOf("A: first") >= 0 && texts.indexOf("A: first") < texts.indexOf("B: second"));
			AssetManager a = g.game().assets;
			// The arena has map size 2 and loads the N objects atlas, while the town's O atlas is
			// unloaded.
			assertTrue(g.game().mapSize == 2 && a.isLoaded("objects/objectsN.atlas") && !a.isLoaded("objects/objectsO.atlas"));
			// The arena's spell list holds a single entry.
			assertEquals(1, (int) gl(() -> world().getSpellList().size()));
			say(g, "/teleport");
			// The return counts as done only when the map size is 1, loading has ended and the
			// town's count is back.
			g.await("the town", () -> g.game().mapSize == 1 && !g.game().renderer.isTeleporting() && gl(() -> world().getSpellList().size()) == town);
			assertTrue(a.isLoaded("objects/objectsO.atlas") && !a.isLoaded("objects/objectsN.atlas"));
		}
	}

	/** The camera follows the walking hero; the server's weather rains and darkens the lights; the Outline option turns the outline off and on. */
	@Test
	public void worldFollowsTheHeroAndDrawsAsSet() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Painter")) {
			closeReward(g);
			MapRenderer r = ((GameScreen) GdxHost.screen()).mapRenderer;
			g.hold(KEYCODE_DPAD_UP, 800);
			// After holding up for 800 ms, a further second lets the camera follow before the
			// 3-pixel check.
			g.run(1000);
			Camera cam = ReflectionHelpers.getField(r, "camera");
			assertEquals(gl(() -> me().position.getY()), cam.position.y, 3f);
			feed(g, 17, 103); // night, with rain
			g.run(100);
			// The failure message is the weather manager's toString; its active effect must be
			// rain.
			assertTrue(ReflectionHelpers.getField(world(), "weatherManager").toString(), ReflectionHelpers.getField(ReflectionHelpers.getField(world(), "weatherManager"), "activeEffect") instanceof RainEffect);
			Color ambient = ReflectionHelpers.getField(ReflectionHelpers.getField(GdxHost.screen(), "gameContext"), "ambientLight");
			// The night weather brings the blue of the ambient light down to 0.65.
			assertEquals(0.65f, ambient.b, 0.01f);
			g.tap("rightbox_01off"); // the options tab
			for (boolean outline : new boolean[] {false, true}) {
				HudKit.tapBeside(g, "Outline");
				// The default passed to getBoolean is the opposite of the expected value, so an
				// option that was never saved fails the check.
				assertEquals(outline, Gdx.app.getPreferences("littlewaronline").getBoolean("outlineEnabled", !outline));
				// The first tap turns the outline off and the second turns it back on; the layer
				// renderer must swap with each tap.
				assertEquals(outline, ReflectionHelpers.getField(r, "layerRenderer") instanceof OutlineLayerRenderer);
			}
		}
	}
}
