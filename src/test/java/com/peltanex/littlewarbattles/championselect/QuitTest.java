/*
 * Inspects which quit listeners are attached to the buttons beside a label instead of pressing
 * them, and presses only the session message's OK, which finishes the activity. Map messages are
 * injected as JSON carrying an opcode and a data text, and each test waits for that text to show
 * before going on.
 */
package com.peltanex.littlewarbattles.championselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.peltanex.littlewarbattles.TestGame;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Quitting ends the process with System.exit, which a test must not run: those buttons are checked
 * up to the listener that decides to quit. Gdx.app.exit is run: it finishes the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitTest {

	private static void mapMessage(TestGame game, String opcode, String text) throws Exception {
		// The text is placed into the JSON unescaped, so it must contain no quotes or backslashes.
		game.mapJson("{\"opcode\":\"" + opcode + "\",\"data\":\"" + text + "\"}");
		game.await(text, () -> game.shows(text));
	}

	/** The listener classes of the buttons beside the label, from the top one down. */
	private static List<String> quitButtons(TestGame game, String label) throws Exception {
		Actor l = game.actors(label).get(0);
		// The label's siblings are sorted by descending y so the top one comes first. Every
		// quitting listener they carry is then named in that order, read on the GL thread.
		return game.onGl(() -> Arrays.stream(l.getParent().getChildren().toArray(Actor.class))
			.sorted((a, b) -> Float.compare(b.getY(), a.getY()))
			.flatMap(a -> Arrays.stream(a.getListeners().toArray(EventListener.class)))
			.filter(QuitTest::quits).map(x -> x.getClass().getSimpleName()).collect(Collectors.toList()));
	}

	private static boolean quits(EventListener l) {
		// The first two listeners are matched by type and ExitGameListener by its simple name.
		return l instanceof QuitListener || l instanceof QuitConfirmListener || l.getClass().getSimpleName().equals("ExitGameListener");
	}

	@Test
	public void settingsLogOutAndExitAndCodeFourQuitTheProcess() throws Exception {
		try (TestGame game = TestGame.start().guestLogin().create("lancer_tier3_idle_b", "Quinn")) {
			game.frame();
			game.tap("canceloff");
			game.tap("rightbox_01off");
			game.await("the settings", () -> game.shows("Exit"));
			// The top button carries QuitListener and the one below it QuitConfirmListener;
			// neither button is pressed.
			assertEquals(List.of("QuitListener", "QuitConfirmListener"), quitButtons(game, "Log Out"));
			mapMessage(game, "10", "Server closing");
			assertEquals(List.of("ExitGameListener"), quitButtons(game, "Server closing"));
		}
	}

	@Test
	public void sessionEndingMessageOkExitsTheApp() throws Exception {
		try (TestGame game = TestGame.start().guestLogin().create("warrior_tier3_idle_b", "Sid")) {
			game.frame();
			game.tap("canceloff");
			mapMessage(game, "5", "Session expired");
			// The activity is still running before OK is tapped, so finishing it can only come
			// from the tap.
			assertFalse(game.app.isFinishing());
			game.tap("ok_off");
			game.await("the activity finishing", () -> game.app.isFinishing());
		}
	}
}
