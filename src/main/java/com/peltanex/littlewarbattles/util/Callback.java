/*
 * Declares a parameterless callback whose single method, run, returns nothing.
 */
package com.peltanex.littlewarbattles.util;

public interface Callback {
	void run();
}
