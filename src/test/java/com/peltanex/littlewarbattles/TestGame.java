package com.peltanex.littlewarbattles;

import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.peltanex.littlewarbattles.android.AndroidLauncher;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import stubs.GdxHost;
import stubs.server.GameServer;

/**
 * The program as a user meets it, for tests: the server stand-in, AndroidLauncher started through
 * its own onCreate, and input as taps and keys. Close it at the end of the test.
 */
public final class TestGame implements AutoCloseable {

	public final GameServer server = GameServer.start();
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher app;

	private TestGame() throws Exception {
		controller = GdxHost.start(AndroidLauncher.class);
		app = controller.get();
		await("the login screen", () -> screenIs("LoginScreen"));
	}

	/** Starts the program and waits for the login screen. */
	public static TestGame start() throws Exception {
		return new TestGame();
	}

	/** Logs in as a guest with the Enter key and waits for the character list. */
	public TestGame guestLogin() throws Exception {
		key(KeyEvent.KEYCODE_ENTER);
		await("the character list", () -> screenIs("LoginSelectScreen"));
		return this;
	}

	/** Creates a character of the class whose hero shows that region, and waits for the battle map. */
	public TestGame create(String heroRegion, String name) throws Exception {
		tap("Create New Character");
		await("the creation screen", () -> screenIs("CharacterSelectScreen"));
		tap(heroRegion);
		run(300);
		tap("EnterName");
		type(name);
		tap("enter_off");
		await("the battle map", () -> screenIs("GameScreen") && shows(name));
		return this;
	}

	/** A guest's new knight on the battle map. */
	public static TestGame inWorld() throws Exception {
		return start().guestLogin().create("knight_tier3_idle_b", "Hero");
	}

	public boolean screenIs(String simpleName) {
		Screen s = GdxHost.screen();
		return s != null && s.getClass().getSimpleName().equals(simpleName);
	}

	public List<String> texts() throws Exception {
		return GdxHost.texts();
	}

	/** True when a visible actor shows a text that contains the one given. */
	public boolean shows(String text) {
		try {
			for (String t : GdxHost.texts()) {
				if (t.contains(text)) return true;
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return false;
	}

	public void tap(String textOrRegion) throws Exception {
		onGl(() -> null); // then the next frame has drawn, so a screen just shown is laid out before it is looked at
		if (!GdxHost.tap(app, textOrRegion)) throw new AssertionError("not shown: " + textOrRegion + " in " + texts() + GdxHost.regions());
		run(200);
	}

	public void tapAt(float x, float y) throws Exception {
		GdxHost.tap(app, x, y);
		run(200);
	}

	public void key(int keyCode) throws Exception {
		GdxHost.press(app, keyCode);
		run(200);
	}

	/** Holds a key down for the time given. */
	public void hold(int keyCode, long ms) throws Exception {
		GdxHost.key(app, KeyEvent.ACTION_DOWN, keyCode);
		run(ms);
		GdxHost.key(app, KeyEvent.ACTION_UP, keyCode);
		run(200);
	}

	public void type(String text) throws Exception {
		GdxHost.type(app, text);
		run(200);
	}

	/** Lets the program run for the time given. */
	public void run(long ms) throws InterruptedException {
		GdxHost.run(ms);
	}

	/** Runs a call on the GL thread and returns its result. */
	public <V> V onGl(java.util.concurrent.Callable<V> call) throws Exception {
		return GdxHost.onGl(call);
	}

	public void await(String what, java.util.function.BooleanSupplier cond) throws InterruptedException {
		GdxHost.await(what, 20000, cond);
	}

	/** The game as the launcher built it. */
	public LittleWarGame game() {
		return (LittleWarGame) Gdx.app.getApplicationListener();
	}

	@Override
	public void close() {
		// A device ends the app's process and so its sockets; this JVM goes on, so the map and chat sockets are closed here,
		// and the hero leaves the server's world before the next test.
		if (Gdx.app != null && Gdx.app.getApplicationListener() instanceof LittleWarGame) game().settings.shutdown();
		GdxHost.close(controller);
	}
}
