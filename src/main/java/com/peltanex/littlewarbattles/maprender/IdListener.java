/*
 * Declares one callback that receives a new array of int ids.
 */
package com.peltanex.littlewarbattles.maprender;

public interface IdListener {

	void onIdsChanged(int[] newIds);
}
