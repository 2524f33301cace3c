/*
 * Checks the client's timed traffic. Pings (type 9) go out each second with rising ids, and their
 * replies clear the pending table. Position messages (type 2) go out only while the hero walks.
 * PingTracker measures latency from matched replies. The first two tests run a full test game and
 * read the test server's record; the last drives a bare PingTracker.
 */
package com.peltanex.littlewarbattles.sync;

import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.model.PingTracker;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimedSyncControllerTest {

	/** A ping goes out each second with the next id, and each reply is matched to its ping. */
	@Test
	public void pingGoesOutEverySecondAndItsReplyIsMatched() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Pinger")) {
			int before = g.server.received(9).size();
			g.await("three pings", () -> g.server.received(9).size() >= before + 3);
			List<byte[]> pings = g.server.received(9);
			for (int i = before + 1; i < pings.size(); i++) assertEquals(pings.get(i - 1)[1] + 1, pings.get(i)[1]);
			// 300 ms lets the replies arrive; every ping except the newest must then be gone from
			// pending.
			g.run(300);
			Map<?, ?> pending = ReflectionHelpers.getField(PingTracker.getInstance(), "pending");
			for (int i = before; i < pings.size() - 1; i++) assertFalse(pending.containsKey(pings.get(i)[1]));
		}
	}

	/** The position goes out every 50 ms while the hero walks, and not while it stands. */
	@Test
	public void positionIsSentWhileTheHeroWalks() throws Exception {
		try (TestGame g = TestGame.start().guestLogin().create("knight_tier3_idle_b", "Walker")) {
			int still = g.server.received(2).size();
			g.run(500);
			// Standing still for half a second sends no position.
			assertEquals(still, g.server.received(2).size());
			g.hold(KEYCODE_DPAD_UP, 600);
			// Only the messages sent during the walk are kept.
			List<byte[]> sent = g.server.received(2).subList(still, g.server.received(2).size());
			assertTrue(sent.size() + " sent", sent.size() >= 5);
			// Walking up never lowers the y that is sent.
			for (int i = 1; i < sent.size(); i++) assertTrue(y(sent.get(i)) >= y(sent.get(i - 1)));
			// The last position sent matches the hero's y cut to an int.
			assertEquals((int) (float) gl(() -> me().position.getY()), y(sent.get(sent.size() - 1)));
			g.run(500);
			// Once the hero stops, no further position goes out.
			assertEquals(still + sent.size(), g.server.received(2).size());
		}
	}

	private static int y(byte[] m) {
		// Reads a 16-bit y, low byte first: byte 3 unsigned and byte 4 shifted by 8 with its sign
		// kept; for 0x2C and 0x01 it gives 300.
		return m[3] & 0xFF | m[4] << 8;
	}

	/** Latency is half the round trip of a matched reply; unknown ids and replies to dropped pings change nothing. */
	@Test
	public void latencyIsHalfTheRoundTrip() throws Exception {
		PingTracker t = new PingTracker();
		t.sendPing();
		Thread.sleep(80);
		t.onResponse((byte) 5);
		// The reply with id 5 matches no pending ping, so latency stays 0.
		assertEquals(0, t.latency);
		t.onResponse(t.getCurrentId());
		// About 80 ms passed, so half the round trip is at least 40 ms.
		assertTrue(t.latency + " ms", t.latency >= 40 && t.latency < 1000);
		for (int i = 0; i < 126; i++) t.sendPing();
		// After 127 pings in all, the id is back at 0.
		assertEquals(0, t.getCurrentId());
		long before = t.latency;
		// Id 100 was sent before the id wrapped, so its reply leaves latency unchanged.
		t.onResponse((byte) 100);
		assertEquals(before, t.latency);
	}
}
