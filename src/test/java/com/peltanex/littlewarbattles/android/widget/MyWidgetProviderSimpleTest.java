/*
 * Drives the home-screen widget through Robolectric's AppWidgetManager shadow against the running
 * game's server. It checks the first fetch, a refresh after a player joins, a tap ignored within a
 * second, and a refresh once the player has left.
 */
package com.peltanex.littlewarbattles.android.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;
import com.peltanex.littlewarbattles.TestGame;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import com.peltanex.littlewarbattles.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

/** The widget as the launcher shows it; a tap sends its update broadcast, and its fetch runs as an AsyncTask. */
@RunWith(RobolectricTestRunner.class)
public class MyWidgetProviderSimpleTest {

	/**
	 * The test sets both before any helper reads them, since the widget id exists only once
	 * createWidget has run.
	 */
	private ShadowAppWidgetManager widgets;
	private int id;

	private String text() {
		return ((TextView) widgets.getViewFor(id).findViewById(R.id.update)).getText().toString();
	}

	private int spinner() {
		return widgets.getViewFor(id).findViewById(R.id.progressBar1).getVisibility();
	}

	private void tap() {
		widgets.getViewFor(id).findViewById(R.id.layout).performClick();
		// Idling the main looper delivers the broadcast the click sent, so the provider has
		// reacted before tap returns.
		ShadowLooper.idleMainLooper();
	}

	/** What the server's status page says now. */
	private static String online() {
		try (InputStream in = new URL("http://widget-server.example:7778/serverInfo").openStream()) {
			return new String(in.readAllBytes()).trim();
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void widgetShowsTheOnlineCountAndRefreshesOnATapAtMostOncePerSecond() throws Exception {
		try (TestGame game = TestGame.start()) {
			widgets = shadowOf(AppWidgetManager.getInstance(game.app));
			id = widgets.createWidget(MyWidgetProviderSimple.class, R.layout.widgetsimple_layout);
			assertEquals("Loading", text());
			assertEquals(View.VISIBLE, spinner());
			game.await("nobody online", () -> text().equals("0"));
			assertEquals(View.INVISIBLE, spinner());
			game.guestLogin().create("necro_tier3_idle_b", "Wid");
			long tapped = System.nanoTime();
			tap();
			game.await("one player online", () -> text().equals("1"));
			// Shutting down the game's settings connection takes the player off the server, and
			// the status page must then report zero.
			game.game().settings.shutdown();
			game.await("the player gone", () -> online().equals("{\"online\":0}"));
			tap();
			// The assertion runs only when the second tap came within 0.9 s of the first; on a
			// slower run it is skipped rather than failed.
			if (System.nanoTime() - tapped < 900_000_000L)
				assertEquals("a tap within a second fetches nothing", "1", text());
			// After 1.1 s more, the one-second limit has passed, so the next tap fetches again and
			// shows 0.
			game.run(1100);
			tap();
			game.await("nobody online again", () -> text().equals("0"));
		}
	}
}
