/*
 * Pins the pan and volume that SoundHelper computes for a few positions relative to the camera.
 */
package com.peltanex.littlewarbattles.sonourus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundHelperTest {

	@Test
	public void soundsPanToTheirSideAndFadeWithDistanceFromTheCamera() {
		assertEquals(0.5f, SoundHelper.calculatePan(192.4f, 100), 1e-4);
		// A source far to the left is held at full left, -1, rather than going past it.
		assertEquals(-1f, SoundHelper.calculatePan(-500, 100), 1e-4);
		assertEquals(0.5f, SoundHelper.calculateVolume(10, 10, 10, 10), 1e-4);
		assertEquals(0.25f, SoundHelper.calculateVolume(100, 92.4f, 100, 0), 1e-4);
		// A source far enough from the listener is silent.
		assertEquals(0f, SoundHelper.calculateVolume(0, 0, 300, 0), 1e-4);
	}
}
