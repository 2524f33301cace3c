/*
 * Drives the whole Android program under Robolectric. start() launches AndroidLauncher through
 * GdxHost, and guestLogin and create walk the first screens. The input methods send taps, touches,
 * keys and text through GdxHost, and nearly each one is followed by run(), so the program has
 * handled the input before the test inspects it. Reads of actors go through onGl so they happen on
 * the GL thread. The instance owns its GameServer and activity controller, and close() shuts both
 * down.
 */
package com.peltanex.littlewarbattles;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.koushikdutta.async.AsyncServer;
import com.peltanex.littlewarbattles.android.AndroidLauncher;
import com.peltanex.littlewarbattles.connection.ServerConnection;
import java.util.ArrayList;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import com.peltanex.littlewarbattles.model.characters.players.LocalPlayerViewData;
import java.util.List;
import org.robolectric.Shadows;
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

	/**
	 * start() evaluates GdxHost.start before this constructor runs, so the activity exists before
	 * the server field is initialised. Here the controller is only stored, and the constructor
	 * waits up to 20 s for the login screen.
	 */
	private TestGame(ActivityController<AndroidLauncher> controller) throws Exception {
		this.controller = controller;
		app = controller.get();
		await("the login screen", () -> screenIs("LoginScreen"));
	}

	/** Starts the program and waits for the login screen. */
	public static TestGame start() throws Exception {
		return new TestGame(GdxHost.start(AndroidLauncher.class));
	}

	/** Logs in as a guest with the Enter key and waits for the character list. */
	public TestGame guestLogin() throws Exception {
		key(KeyEvent.KEYCODE_ENTER);
		await("the character list", () -> screenIs("LoginSelectScreen"));
		// frame() lets the character list lay out, so the first tap in create finds its button.
		frame();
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
		// The map counts as shown only when GameScreen is current and some visible text contains
		// the new name.
		await("the battle map", () -> screenIs("GameScreen") && shows(name));
		return this;
	}

	/** A guest's new knight on the battle map. */
	public static TestGame inWorld() throws Exception {
		return start().guestLogin().create("knight_tier3_idle_b", "Hero");
	}

	public boolean screenIs(String simpleName) {
		Screen s = GdxHost.screen();
		// Compares only the simple class name, so a screen class of that name in any package
		// matches; with no screen yet, the result is false.
		return s != null && s.getClass().getSimpleName().equals(simpleName);
	}

	public List<String> texts() throws Exception {
		return GdxHost.texts();
	}

	/** True when a visible actor shows a text that contains the one given. */
	public boolean shows(String text) {
		try {
			for (String t : GdxHost.texts()) {
				// Substring match: shows("Hero") is also true for a label reading "Heroes".
				if (t.contains(text)) return true;
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return false;
	}

	/** True when a visible actor shows exactly that text. */
	public boolean showsText(String text) {
		try {
			return GdxHost.texts().contains(text);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public void tap(String textOrRegion) throws Exception {
		onGl(() -> null); // then the next frame has drawn, so a screen just shown is laid out before it is looked at
		// On failure, the message lists every visible text and region, showing what was on screen
		// instead.
		if (!GdxHost.tap(app, textOrRegion)) throw new AssertionError("not shown: " + textOrRegion + " in " + texts() + GdxHost.regions());
		// 200 ms of running after each tap lets listeners and any screen change complete.
		run(200);
	}

	public void tapAt(float x, float y) throws Exception {
		GdxHost.tap(app, x, y);
		run(200);
	}

	/** Holds a finger on the actor that shows that text or region for the time given. */
	public void press(String textOrRegion, long ms) throws Exception {
		// find throws before any touch is sent when nothing shows that key.
		Vector2 p = find(textOrRegion);
		GdxHost.touch(app, MotionEvent.ACTION_DOWN, p.x, p.y);
		run(ms);
		GdxHost.touch(app, MotionEvent.ACTION_UP, p.x, p.y);
		run(200);
	}

	/** The visible actors of the current stage that show that text or atlas region. */
	public List<Actor> actors(String textOrRegion) {
		try {
			return onGl(() -> {
				List<Actor> out = new ArrayList<>();
				if (GdxHost.stage() != null) collect(GdxHost.stage().getRoot(), textOrRegion, out);
				return out;
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Unlike HudKit.find, this keeps every match, in depth-first order. A hidden actor still hides
	 * its whole subtree, and matching is exact on either the text or the atlas region name.
	 */
	private static void collect(Actor a, String key, List<Actor> out) {
		if (!a.isVisible()) return;
		if (key.equals(GdxHost.text(a)) || key.equals(GdxHost.regionName(a))) out.add(a);
		if (a instanceof Group) for (Actor child : ((Group) a).getChildren()) collect(child, key, out);
	}

	/** Gives the device a web browser for http and https links. */
	public void installBrowser() throws Exception {
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("https");
		// Registering the activity and its filter lets a VIEW intent for an http or https URL
		// resolve on Robolectric's package manager.
		Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
	}

	/** The URL of the next activity the app started, or null. */
	public String nextStartedUrl() {
		// Robolectric gives each recorded start out once, so a started activity is returned by at
		// most one call.
		Intent i = Shadows.shadowOf(app).getNextStartedActivity();
		return i == null ? null : i.getDataString();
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

	/** Touches a screen pixel and holds it for the time given (the joystick, a held button). */
	public void touch(float x, float y, long ms) throws Exception {
		GdxHost.touch(app, MotionEvent.ACTION_DOWN, x, y);
		run(ms);
		GdxHost.touch(app, MotionEvent.ACTION_UP, x, y);
		run(200);
	}

	/** Drags what tap would tap to a screen pixel, in steps as a finger does. */
	public void drag(String textOrRegion, float x, float y) throws Exception {
		GdxHost.drag(app, find(textOrRegion), x, y, 50);
		run(300);
	}

	/** Walks with the joystick (centred at 126,366) until the player stands within 5 px of a map point. */
	public void walkTo(float x, float y) throws Exception {
		// Thirty tries bound the walk; each one re-reads the position from the HUD's view data on
		// the GL thread.
		for (int i = 0; i < 30; i++) {
			float[] p = onGl(() -> {
				LocalPlayerViewData v = ((GameScreen) GdxHost.screen()).getTargetPlayerView();
				return new float[] {v.posX, v.posY};
			});
			float dx = x - p[0], dy = y - p[1], d = (float) Math.hypot(dx, dy);
			// Closer than 5 px counts as arrived, which also keeps d from being zero in the
			// divisions below.
			if (d < 5) return;
			// The touch lands 60 px from the joystick centre toward the target, with y negated for
			// the screen. It lasts d × 15 ms, clamped to 40–400. A target 20 px to the right gives
			// a touch at 186,366 for 300 ms; one 100 px away is held for 400 ms.
			touch(126 + 60 * dx / d, 366 - 60 * dy / d, (long) Math.max(40, Math.min(400, d * 15)));
		}
		throw new AssertionError("could not walk to " + x + "," + y);
	}

	private Vector2 find(String textOrRegion) throws Exception {
		Vector2 p = GdxHost.find(textOrRegion);
		if (p == null) throw new AssertionError("not shown: " + textOrRegion + " in " + texts() + GdxHost.regions());
		return p;
	}

	public void type(String text) throws Exception {
		GdxHost.type(app, text);
		run(200);
	}

	/** Waits for a whole frame, so a screen just shown has laid out its actors. */
	public void frame() throws Exception {
		onGl(() -> null);
		onGl(() -> null);
	}

	/** Lets the program run for the time given. */
	public void run(long ms) throws InterruptedException {
		GdxHost.run(ms);
	}

	/** A map socket JSON message, handled on the socket thread as if the server had sent it. */
	public void mapJson(String json) {
		// The connection object is the game's settings field, cast to ServerConnection.
		AsyncServer.getDefault().run(() -> ((ServerConnection) game().settings).handleMapJson(json));
	}

	/** A broker socket JSON message, handled on the socket thread as if the server had sent it. */
	public void brokerJson(String json) {
		AsyncServer.getDefault().run(() -> ((ServerConnection) game().settings).handleBrokerJson(json));
	}

	/** Runs a call on the GL thread and returns its result. */
	public <V> V onGl(java.util.concurrent.Callable<V> call) throws Exception {
		return GdxHost.onGl(call);
	}

	public void await(String what, java.util.function.BooleanSupplier cond) throws InterruptedException {
		// Every TestGame wait allows 20000 ms, and the description names what was awaited.
		GdxHost.await(what, 20000, cond);
	}

	/** The game as the launcher built it. */
	public LittleWarGame game() {
		// The cast relies on the running ApplicationListener being the launcher's LittleWarGame.
		return (LittleWarGame) Gdx.app.getApplicationListener();
	}

	/** Closes the program and starts it again on the same server, as a user who comes back. */
	public TestGame restart() throws Exception {
		// The restarted controller is wrapped in a new TestGame, which waits for the login screen
		// again; close that instance at the end.
		return new TestGame(GdxHost.restart(controller));
	}

	@Override
	public void close() {
		GdxHost.closeProgram(controller);
		server.stop(); // the next test meets a new server: no account or name is left over
	}
}
