/*
 * Contract for a chat popup that creates sized actors and lays them out from screen and bar
 * measurements.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public interface ChatPopup {
	Actor[] createActors(float width, float height);

	void layoutPopup(float screenWidth, float screenHeight, int barHeight, ArrayList filterList, int scrollTextLength);
}
