/*
 * Checks that the connect timeouts of login, creation and selection are cancelled even when the
 * answer beats them. tapWhileTheTimersWait lifts the finger while holding Timer's threadLock, so
 * each request and its answer pass before the timers can act. armedTimeouts then counts the
 * ConnectTimeoutTask entries left in Timer's task list, which must be zero after each step.
 */
package com.peltanex.littlewarbattles.connection;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.TestGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

/**
 * A broker request (login, create, select) arms its ten-second timeout before it goes out, so an
 * answer that comes back at once still cancels it: a timeout left armed stops every socket ten
 * seconds on.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTimeoutTest {

	@Test
	public void loginCreateAndSelectCancelTheirTimeoutsEvenWhenTheAnswerComesAtOnce() throws Exception {
		// createTim covers login and creation. The restart, the second login and the tap on the
		// Tim card then cover selection.
		try (TestGame game = createTim().restart().guestLogin()) {
			tapWhileTheTimersWait(game, "Tim");
			game.await("the battle map", () -> game.screenIs("GameScreen") && game.shows("Tim"));
			assertEquals(0, armedTimeouts());
		}
	}

	/** A guest's login and creation of Tim, each with its answer going by while the timers wait. */
	private static TestGame createTim() throws Exception {
		TestGame game = TestGame.start();
		tapWhileTheTimersWait(game, "pclogin03_on");
		game.await("the character list", () -> game.screenIs("LoginSelectScreen"));
		game.frame();
		assertEquals(0, armedTimeouts());
		game.tap("Create New Character");
		game.await("the creation screen", () -> game.screenIs("CharacterSelectScreen"));
		game.tap("lancer_tier3_idle_b");
		game.run(300);
		game.tap("EnterName");
		game.type("Tim");
		tapWhileTheTimersWait(game, "enter_off");
		game.await("the battle map", () -> game.screenIs("GameScreen") && game.shows("Tim"));
		assertEquals(0, armedTimeouts());
		return game;
	}

	/** Taps, lifting the finger while the game's timers are held up for half a second: the request and its answer go by meanwhile. */
	private static void tapWhileTheTimersWait(TestGame game, String text) throws Exception {
		Vector2 p = GdxHost.find(text);
		GdxHost.touch(game.app, MotionEvent.ACTION_DOWN, p.x, p.y);
		// The press is given time to register before the lift that sends the request.
		game.run(200);
		synchronized (ReflectionHelpers.getStaticField(Timer.class, "threadLock")) {
			GdxHost.touch(game.app, MotionEvent.ACTION_UP, p.x, p.y);
			Thread.sleep(500);
		}
	}

	private static long armedTimeouts() {
		// Read by reflection from the shared Timer instance, so only tasks scheduled on
		// Timer.instance() are counted.
		Array<Timer.Task> tasks = ReflectionHelpers.getField(Timer.instance(), "tasks");
		long n = 0;
		for (Timer.Task t : tasks) if (t instanceof ConnectTimeoutTask) n++;
		return n;
	}
}
