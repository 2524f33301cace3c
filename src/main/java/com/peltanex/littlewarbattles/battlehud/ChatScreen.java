/*
 * Contract for a full chat screen that builds actors with an input controller and exposes a click
 * listener. update takes separate preformatted and raw whisper, all, team and system collections
 * with a size and tab; other calls set tab, owner, id, target, mode and limit.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.controllers.InputController;

import java.util.Collection;

public interface ChatScreen {
	Actor[] createActors(float width, float height, InputController controller);

	ClickListener getClickListener();

	void setTab(int tab);

	void refresh();

	void clear();

	void scrollToTop();

	void scrollToBottom();

	void hide();

	void show();

	void update(Collection preformated, Collection rawWhisper, Collection rawAll, Collection rawTeam,
			Collection rawSystem, int size, int tab);

	void setOwner(long owner);

	void dispose();

	void setLimit(int limit);

	void setId(long curId);

	void setMode(int mode);

	void setTarget(long target);
}
