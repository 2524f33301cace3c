/*
 * Walks the character creation screen after a guest login: the checks made before anything is
 * sent, the server refusing a taken name, and the back button with the menu music. Results are
 * read both from the screen and from the test server's account records.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerMenuLogin;
import org.robolectric.util.ReflectionHelpers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreateCharacterTest {

	/**
	 * Renders one more frame after the screen switch so that the creation screen is drawn before
	 * the caller's first tap.
	 */
	private static void toCreation(TestGame game) throws Exception {
		game.tap("Create New Character");
		game.await("the creation screen", () -> game.screenIs("CharacterSelectScreen"));
		game.frame();
	}

	/** Taps OK on the message shown, which must be the one given. */
	private static void dismiss(TestGame game, String message) throws Exception {
		// The texts on screen serve as the failure message, so a failed check shows what was
		// displayed instead.
		assertTrue(game.texts().toString(), game.shows(message));
		game.tap("ok_off");
		assertFalse(game.shows(message));
	}

	@Test
	public void createAsksForAClassAndANameThenEntersTheWorld() throws Exception {
		try (TestGame game = TestGame.start().guestLogin()) {
			toCreation(game);
			game.tap("enter_off");
			dismiss(game, "Select class first");
			game.tap("knight_tier3_idle_b");
			game.tap("EnterName");
			game.tap("enter_off");
			dismiss(game, "Please enter a name");
			game.tap("cancel_off");
			// Cancel must remove both the name field and the portrait of the chosen class.
			game.await("the portrait gone", () -> !game.shows("EnterName") && game.actors("knight_select").isEmpty());
			game.tap("archer_tier3_idle_b");
			game.tap("EnterName");
			game.type("Ava 1!");
			// Typing "Ava 1!" keeps only the letters and digits, so the field is looked up by the
			// text Ava1.
			assertEquals("Ava1", ((TextField) game.actors("Ava1").get(0)).getText());
			game.tap("enter_off");
			game.await("the battle map", () -> game.screenIs("GameScreen") && game.shows("Ava1"));
			// The whole record string is matched across every account, since the test does not
			// know the guest's account name.
			assertTrue(game.server.accounts().stream().anyMatch(a -> game.server.characters(a).contains("Ava1/5/1")));
		}
	}

	@Test
	public void takenNameIsRefusedAndAnotherNameCanBeTried() throws Exception {
		// The first pass creates Twin and restarts, so the second guest login meets a server on
		// which that name is already taken.
		try (TestGame game = TestGame.start().guestLogin().create("pala_tier3_idle_b", "Twin").restart().guestLogin()) {
			toCreation(game);
			game.tap("warrior_tier3_idle_b");
			game.tap("EnterName");
			// The lower-case twin is still refused, so the name check ignores case.
			game.type("twin");
			game.tap("enter_off");
			game.await("the refusal", () -> game.shows("The name twin is taken"));
			dismiss(game, "The name twin is taken");
			game.tap("twin");
			game.type("Twin2");
			game.tap("enter_off");
			game.await("the battle map", () -> game.screenIs("GameScreen") && game.shows("Twin2"));
		}
	}

	@Test
	public void backReturnsToTheListAndStopsTheMenuMusicButNotWhileAMessageShows() throws Exception {
		// a new process: the menu music singleton of an earlier start in this JVM holds a disposed player
		ReflectionHelpers.setStaticField(MusicManagerMenuLogin.class, "instance", null);
		try (TestGame game = TestGame.start().guestLogin()) {
			toCreation(game);
			Music music = ReflectionHelpers.getField(MusicManagerMenuLogin.getInstance(), "currentMusic");
			assertTrue(game.onGl(() -> music.isPlaying()));
			game.tap("enter_off");
			// Enter with no class selected opens a message, and back is tapped while that message
			// shows. The screen must not change.
			game.tap("contenedor06");
			assertTrue("back waits for the message", game.screenIs("CharacterSelectScreen"));
			game.tap("ok_off");
			game.tap("contenedor06");
			game.await("the character list", () -> game.screenIs("LoginSelectScreen"));
			assertFalse(game.onGl(() -> music.isPlaying()));
		}
	}
}
