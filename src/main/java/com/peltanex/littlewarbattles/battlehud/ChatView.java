/*
 * Contract for a chat view that builds actors from a size, BarLayout and BattleHud, and can open,
 * close and reset.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.championselect.BattleHud;

public interface ChatView {
	void reset();

	Actor[] createActors(float width, float height, BarLayout layout, BattleHud screen);

	void open();

	ClickListener getClickListener();

	void close();
}
