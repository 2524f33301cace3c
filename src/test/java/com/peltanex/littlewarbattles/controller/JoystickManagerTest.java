/*
 * Checks gamepad input by building a Controller proxy that records the listeners the game attaches
 * to it. Axis and button events are then fed through the first listener. The player's counter and
 * the skill packets the test server receives under 4 are read back. Next it builds a
 * JoystickManager for several pad names and checks which ControllerMapping class each name
 * selects. It ends by driving the generic mapping's button 0 directly, with every step that
 * touches game state run inside gl.
 */
package com.peltanex.littlewarbattles.controller;

import static com.peltanex.littlewarbattles.Battle.gl;
import static com.peltanex.littlewarbattles.Battle.me;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.Controllers;
import com.peltanex.littlewarbattles.TestGame;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

@RunWith(RobolectricTestRunner.class)
public class JoystickManagerTest {

	/** A pad as the device's backend reports it: its name and the listeners the game puts on it. */
	private static Controller pad(String name, List<ControllerListener> listeners) {
		// getName answers with the given name. addListener stores the listener and returns the add
		// result boxed. Every other method returns null.
		return (Controller) Proxy.newProxyInstance(Controller.class.getClassLoader(), new Class<?>[] {Controller.class}, (p, m, a) ->
			m.getName().equals("getName") ? name : m.getName().equals("addListener") ? (Object) Boolean.valueOf(listeners.add((ControllerListener) a[0])) : null);
	}

	/**
	 * The Xbox 360 pad's stick steers (a centred stick stops) and its buttons fire skills 1 and 2; an unmapped button does
	 * nothing. Other pads get the mapping their name asks for, unknown ones the generic one, whose button 0 fires skill 4.
	 */
	@Test
	public void padStickSteersAndButtonsFireSkills() throws Exception {
		List<ControllerListener> game = new ArrayList<>();
		Controller pad = pad("Xbox 360 Wireless Receiver", game);
		try (TestGame g = TestGame.start()) {
			// The pad is registered before the character is created, so the listener at index 0 is
			// the first one the game attached.
			gl(() -> { Controllers.getControllers().add(pad); return null; });
			g.guestLogin().create("knight_tier3_idle_b", "Gamepad");
			ControllerListener l = game.get(0);
			int[][] sticks = {{2, 9, 3}, {3, -9, 2}, {2, 1, 1}, {3, 2, 0}}; // axis, value in tenths, direction
			for (int[] s : sticks) {
				// The value is given in tenths, so 9 becomes 0.9f and -9 becomes -0.9f.
				gl(() -> l.axisMoved(pad, s[0], s[1] / 10f));
				g.run(150);
				// A value of 0.2 on axis 3 must give counter 0, the stopped state.
				assertEquals(s[2], (int) gl(() -> me().counter));
			}
			// The packet count before any button press is taken so that only the new skill packets
			// are counted.
			int casts = g.server.received(4).size();
			for (int button : new int[] {11, 13, 0}) {
				// The non-short-circuit | makes sure buttonUp is sent even when buttonDown returns
				// true.
				gl(() -> l.buttonDown(pad, button) | l.buttonUp(pad, button));
				g.run(300);
			}
			List<byte[]> sent = g.server.received(4);
			// Buttons 11 and 13 send one packet each and button 0 sends none, so the count is
			// casts + 2.
			assertEquals(casts + 2, sent.size());
			// Byte 6 holds the zero-based skill index, so 0 means skill 1 and 1 means skill 2.
			assertEquals(0, sent.get(casts)[6]);
			assertEquals(1, sent.get(casts + 1)[6]);
			String[][] names = {{"XBOX 360 For Windows (Controller)", "Xbox360Windows"}, {"Sony PLAYSTATION(R)3 Controller", "Ps3"},
				{"PS3/USB Cordless Gamepad", "Ps3Cordless"}, {"Logitech Dual Action", "Generic"}};
			for (String[] n : names) {
				assertEquals(n[1] + "ControllerMapping", gl(() -> {
					// Replacing the pad at index 0 makes the new JoystickManager read this name.
					Controllers.getControllers().set(0, pad(n[0], new ArrayList<>()));
					GameScreen s = (GameScreen) GdxHost.screen();
					return new JoystickManager(ReflectionHelpers.getField(s, "inputController"), (BattleHud) s.stage).mapping.getClass().getSimpleName();
				}));
			}
			int before = sent.size();
			gl(() -> {
				GameScreen s = (GameScreen) GdxHost.screen();
				// The Logitech pad from the last loop pass is still at index 0, so this is the
				// generic mapping.
				ControllerMapping generic = new JoystickManager(ReflectionHelpers.getField(s, "inputController"), (BattleHud) s.stage).mapping;
				generic.onButtonDown(0);
				generic.onButtonUp(0);
				return null;
			});
			g.run(300);
			sent = g.server.received(4);
			assertEquals("the generic pad's button 0 fires skill 4", before + 1, sent.size());
			// Index 3 in byte 6 is skill 4.
			assertEquals(3, sent.get(before)[6]);
		}
	}
}
