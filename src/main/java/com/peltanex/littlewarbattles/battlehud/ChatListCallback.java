/*
 * Callback for a chat list, told of list changes and selected indexes and initialized with size,
 * stage and controller.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewarbattles.controllers.InputController;

import java.util.List;

public interface ChatListCallback {
	void onListChanged(List list);

	void onSelect(int index);

	void initialize(float width, float height, Stage stage, InputController inputController);
}
