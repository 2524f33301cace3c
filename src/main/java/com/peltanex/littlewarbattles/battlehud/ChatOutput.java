/*
 * Contract for showing chat, implemented by ChatPanel: init takes controller, stage and screen
 * size, each show method appends text for one message kind, and the focus methods query or take
 * the stage's keyboard focus.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewarbattles.controllers.InputController;

public interface ChatOutput {
	void init(InputController controller, Stage stage, float width, float height);

	void showError(String message);

	void showChat(String name, String message);

	void showLines(String[] lines);

	boolean focusInput(Stage stage);

	void showTeamMessage(String name, String message);

	void showWhisper(String name, String message);

	boolean hasFocus(Stage stage);

	void showSystem(String name, String message);

	void showGlobal(String name, String message);
}
