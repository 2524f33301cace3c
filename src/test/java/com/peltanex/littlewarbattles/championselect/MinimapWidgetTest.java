/*
 * Checks the minimap with a hero in the world: the map region its icon group shows, one visible
 * icon per character, the pulsing self marker, and the change of map region once the hero joins an
 * arena match.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.peltanex.littlewarbattles.HudKit;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class MinimapWidgetTest {

	@Test
	public void theMinimapShowsTheMapAndOneIconPerCharacter() throws Exception {
		try (TestGame game = HudKit.inWorld("Mapper")) {
			// The MinimapIconGroup's region name identifies the map it draws. boat01-O-O is the
			// map shown for a newly created hero.
			assertEquals("boat01-O-O", game.onGl(() -> GdxHost.regionName(HudKit.find(a -> a instanceof MinimapIconGroup))));
			assertEquals("", game.onGl(MinimapWidgetTest::iconsMissing));
			// the self marker pulses
			assertTrue(game.onGl(() -> HudKit.find(a -> a instanceof Image && a.getActions().size > 0 && a.getScaleX() != 1
				&& "minimap".equals(GdxHost.regionName(a)) && a.getParent() == GdxHost.stage().getRoot()) != null));
			// the arena panel's Join (1vs1); the server fills the match with a bot and moves the hero to the arena
			game.onGl(() -> {
				((BattleHud) ((com.peltanex.littlewarbattles.game.BaseScreen) GdxHost.screen()).stage).sendCommand((byte) 1);
				return null;
			});
			// The move to the arena waits on the server filling the match, hence the 40000
			// timeout. A GL call that throws counts as not moved yet.
			GdxHost.await("the arena map", 40000, () -> {
				try {
					return "littlebattle01-N-N".equals(game.onGl(() -> GdxHost.regionName(HudKit.find(a -> a instanceof MinimapIconGroup))));
				} catch (Exception e) {
					return false;
				}
			});
		}
	}

	/** "" when the minimap shows one icon per world character (at most 30 of a colour), else what it shows. */
	private static String iconsMissing() {
		MinimapIconGroup image = (MinimapIconGroup) HudKit.find(a -> a instanceof MinimapIconGroup);
		int icons = 0;
		for (Actor a : image.getParent().getChildren())
			if (a != image && a.isVisible()) icons++;
		int characters = ((GameScreen) GdxHost.screen()).getPlayerList().size();
		// The icon count must lie between min(characters, 30) and characters. For example, with 40
		// characters any count from 30 to 40 passes, while with 12 characters it must be exactly
		// 12.
		return icons >= Math.min(characters, 30) && icons <= characters ? "" : icons + " icons for " + characters + " characters";
	}
}
