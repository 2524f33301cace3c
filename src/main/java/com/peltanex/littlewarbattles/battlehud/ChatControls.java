/*
 * Contract for chat control buttons: createButtons returns actors sized from a width and height,
 * the add methods register click listeners, and show and hide toggle them.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public interface ChatControls {
	Actor[] createButtons(float width, float height);

	void addOpenListener(ClickListener listener);

	void addCloseListener(ClickListener listener);

	void addSendListener(ClickListener listener);

	void addTabListener(ClickListener listener);

	void addHistoryListener(ClickListener listener);

	void show();

	void hide();
}
