/*
 * Contract for a chat layout that creates its actors for a size and BattleHud, positions them from
 * integer bounds, and switches tabs.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.championselect.BattleHud;

public interface ChatLayout {
	Actor[] createActors(float width, float height, BattleHud screen);

	void reset();

	void setTab(int tab);

	void layoutBounds(int galleryWidth, int selectX, int controlX, int controlWidth, int controlHeight);

	void hide();
}
