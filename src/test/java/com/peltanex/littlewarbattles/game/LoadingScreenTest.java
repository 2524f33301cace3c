/*
 * Creates an archer through the creation screen and checks which assets are loaded once the battle
 * map is up. The archer HUD atlases, the level-up sound and map 1's music must be loaded, while
 * the knight atlas and the other music must not.
 */
package com.peltanex.littlewarbattles.game;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreenTest {

	/** The loading screen between the creation and the battle map loads the HUD of the hero's class (no other class), sounds and the map's music. */
	@Test
	public void loadingScreenLoadsTheClassAndTheMap() throws Exception {
		try (TestGame g = TestGame.start().guestLogin()) {
			g.tap("Create New Character");
			g.await("the creation screen", () -> g.screenIs("CharacterSelectScreen"));
			g.tap("archer_tier3_idle_b");
			// Gives the class pick time to take effect before the name field is tapped.
			g.run(300);
			g.tap("EnterName");
			g.type("Bowman");
			g.tap("enter_off");
			g.await("the battle map", () -> g.screenIs("GameScreen"));
			AssetManager a = g.game().assets;
			assertTrue(a.isLoaded("ui/uigame_archer_mobile.atlas") && a.isLoaded("ui/uigame_itempts_archer_mobile.atlas"));
			assertTrue(!a.isLoaded("ui/uigame_knight_mobile.atlas") && a.isLoaded("sounds/levelup.ogg"));
			assertTrue(a.isLoaded("music/day_wardrums.mp3") && !a.isLoaded("music/allday_jungle.mp3")); // map 1's music
		}
	}
}
