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
			assertEquals("boat01-O-O 8 of 8", minimap(game));
			// the self marker pulses
			assertTrue(game.onGl(() -> HudKit.find(a -> a instanceof Image && a.getActions().size > 0 && a.getScaleX() != 1
				&& "minimap".equals(GdxHost.regionName(a)) && a.getParent() == GdxHost.stage().getRoot()) != null));
			// the arena panel's Join (1vs1); the server fills the match with a bot and moves the hero to the arena
			game.onGl(() -> {
				((BattleHud) ((com.peltanex.littlewarbattles.game.BaseScreen) GdxHost.screen()).stage).sendCommand((byte) 1);
				return null;
			});
			GdxHost.await("the arena map", 40000, () -> {
				try {
					return minimap(game).equals("littlebattle01-N-N 2 of 2");
				} catch (Exception e) {
					return false;
				}
			});
		}
	}

	/** The map image the minimap shows, its visible unit icons and the characters in the world. */
	private static String minimap(TestGame game) throws Exception {
		return game.onGl(() -> {
			MinimapIconGroup image = (MinimapIconGroup) HudKit.find(a -> a instanceof MinimapIconGroup);
			int icons = 0;
			for (Actor a : image.getParent().getChildren())
				if (a != image && a.isVisible()) icons++;
			return GdxHost.regionName(image) + " " + icons + " of " + ((GameScreen) GdxHost.screen()).getPlayerList().size();
		});
	}
}
