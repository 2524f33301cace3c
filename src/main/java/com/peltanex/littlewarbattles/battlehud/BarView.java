/*
 * Contract for a battle HUD bar: build actors for a size, then update life, turn and kills, reset
 * or hide.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.model.Kill;

public interface BarView {
	public void reset();

	void setLifeValue(int lifeValue);

	void setLifeValues(int lifeValue, int maxLifeValuePreviousLevel);

	void showKill(Kill attacking, Kill attackedKill);

	Actor[] buildActors(float width, float height);

	void hide();

	void setTurn(int turn);
}
