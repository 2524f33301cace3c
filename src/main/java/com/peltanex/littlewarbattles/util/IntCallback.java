/*
 * Declares a callback that receives a single int through onInt.
 */
package com.peltanex.littlewarbattles.util;

public interface IntCallback {
	void onInt(int i);
}
