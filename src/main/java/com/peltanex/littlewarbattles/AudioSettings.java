/*
 * Holds one process-wide mutable volume level, starting at 0.8.
 */
package com.peltanex.littlewarbattles;

public final class AudioSettings {

	
	public static float volume = 0.8f;
	
	
}
