package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.controllers.InputController;

/*
 * Listener on the chat input field. A click runs the panel's focus hook.
 * Enter sends the typed text (if any) and Escape discards it; both hide
 * the on-screen keyboard and unfocus the input.
 */
final class TextInputListener extends ClickListener {
	private ChatPanel panel;

	private InputController sender;

	private Stage stage;

	TextInputListener(ChatPanel panel, InputController controller, Stage stage) {
		super();
		this.panel = panel;
		sender = controller;
		this.stage = stage;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		panel.onFocus();
	}

	@Override
	public final boolean keyUp(InputEvent event, int keyCode) {

		if (keyCode == Keys.ENTER) {

			// An empty line is not sent, but the keyboard still closes and focus is still dropped.
			if (!panel.inputField.getText().equals("")) {

				panel.sendMessage(sender, panel.inputField.getText().toString());
				panel.inputField.setText("");
			}

			Gdx.input.setOnscreenKeyboardVisible(false);
			panel.unfocusInput(stage);
		}

		if (keyCode == Keys.ESCAPE) {
			panel.inputField.setText("");
			Gdx.input.setOnscreenKeyboardVisible(false);
			panel.unfocusInput(stage);
		}

		return false;
	}

}
