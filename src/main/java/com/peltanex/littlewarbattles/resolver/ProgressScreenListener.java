/*
 * initialize must precede showItem; ProgressScreen passes the first int to its popup and the
 * second to the confirm action.
 */
package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewarbattles.controllers.InputController;

public interface ProgressScreenListener {
	Actor[] initialize(float parentWidth, float height, Stage stage, InputController inputController);

	void showItem(int item, int item2);

}
