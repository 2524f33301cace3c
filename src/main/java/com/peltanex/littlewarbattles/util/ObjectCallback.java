/*
 * Declares a callback that receives one untyped object through onObject.
 */
package com.peltanex.littlewarbattles.util;

public interface ObjectCallback {
	void onObject(Object obj);
}
