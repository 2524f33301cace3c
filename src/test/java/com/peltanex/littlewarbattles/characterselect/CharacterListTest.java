/*
 * Checks the character list a guest reaches after login. It covers cards for saved characters, the
 * create card and button, class titles and level-tier icons built from a characters JSON, and
 * entering the world by tapping a card. It also covers deleting through a long press and the three
 * link buttons. returningGuest prepares a guest who already owns one character.
 */
package com.peltanex.littlewarbattles.characterselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewarbattles.TestGame;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class CharacterListTest {

	/** A guest who made that character on an earlier start, back at the character list. */
	private static TestGame returningGuest(String hero, String name) throws Exception {
		// The restart and the second guest login are what put the game back on the character list
		// with the new card shown.
		return TestGame.start().guestLogin().create(hero, name).restart().guestLogin();
	}

	@Test
	public void listShowsEachCharacterAndTheCreateCardAndButton() throws Exception {
		try (TestGame game = returningGuest("knight_tier3_idle_b", "Ann")) {
			assertTrue(game.texts().containsAll(List.of("logged in as guest", "Ann", "Level 1", "Draxian Knight", "boat01", "Create New Character")));
			assertTrue(GdxHost.regions().containsAll(List.of("imagen01", "imagen00", "contenedor03")));
			game.tap("contenedor03");
			game.await("the creation screen", () -> game.screenIs("CharacterSelectScreen"));
		}
	}

	@Test
	public void cardsShowClassTitleAndAnIconOfTheLevelTier() throws Exception {
		try (TestGame game = TestGame.start().guestLogin()) {
			// populateCharacters is called directly with three records, so class and level
			// combinations need no server. Each classType must yield the title asserted below, and
			// each level its tier icon region.
			game.onGl(() -> {
				((CharacterSelectScreen) ((com.peltanex.littlewarbattles.game.BaseScreen) GdxHost.screen()).stage).populateCharacters(new JsonReader().parse(
					"{players:[{id:91,name:w,classType:0,level:9,mapId:1},{id:92,name:p,classType:4,level:10,mapId:2},{id:93,name:a,classType:5,level:25,mapId:1}]}"));
				return null;
			});
			assertTrue(game.texts().containsAll(List.of("Naru Warrior", "Draxian Paladin", "Draxian Archer", "Level 25", "littlebattle01")));
			assertTrue(GdxHost.regions().containsAll(List.of("imagen04", "imagen09", "imagen014")));
		}
	}

	@Test
	public void tappingACardEntersTheWorldAsThatCharacter() throws Exception {
		try (TestGame game = returningGuest("archer_tier3_idle_b", "Cy")) {
			game.tap("Cy");
			game.await("the battle map", () -> game.screenIs("GameScreen") && game.shows("Cy"));
		}
	}

	@Test
	public void longPressOffersDeleteWhichTheXDismissesAndDeleteCarriesOut() throws Exception {
		try (TestGame game = returningGuest("necro_tier3_idle_b", "Dee")) {
			// A 1300 ms press counts as a long press and opens the Delete offer.
			game.press("Dee", 1300);
			assertTrue(game.shows("Delete"));
			game.tap("cancel_off");
			assertFalse(game.shows("Delete"));
			assertTrue(game.shows("Dee"));
			game.press("Dee", 1300);
			game.tap("Delete");
			assertFalse(game.shows("Dee"));
			assertTrue("the add button stays", GdxHost.regions().contains("contenedor03"));
			// The server learns of the deletion after the card is gone, so the check waits until
			// no account still lists the record.
			game.await("the server forgets Dee", () -> game.server.accounts().stream().noneMatch(a -> game.server.characters(a).contains("Dee/1/1")));
			// Deleting keeps the game on the character list instead of leaving it.
			assertTrue(game.screenIs("LoginSelectScreen"));
		}
	}

	@Test
	public void wikiVideoAndForumButtonsOpenTheirPages() throws Exception {
		try (TestGame game = TestGame.start().guestLogin()) {
			// Installs a browser that records started pages, so each tap can be matched to exactly
			// one URL in turn.
			game.installBrowser();
			game.tap("wiki");
			assertEquals("https://wiki.example/", game.nextStartedUrl());
			game.tap("youtube");
			assertEquals("https://video.example/user/channel", game.nextStartedUrl());
			game.tap("reddit");
			assertEquals("https://forum.example/r/game/", game.nextStartedUrl());
		}
	}
}
