package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Allows the enter key to act as button.
 */
final class EnterKeyListener extends ClickListener {

	/** The LoginScreen to interact with. */
	private LoginScreen screen;

	/**
	 * Key listener constructor
	 * @param screen the LoginScreen instance
	 */
	EnterKeyListener(LoginScreen screen) {
		this.screen = screen;
	}

	/**
	 * The Enter key fires a touch down and then a touch up on the guest button, which lets its
	 * click listener treat the key as a click.
	 */
	@Override
	public boolean keyDown(InputEvent event, int keycode) {
		if (keycode == Keys.ENTER) {
			InputEvent touchDown = new InputEvent();
			touchDown.setType(InputEvent.Type.touchDown);
			screen.guestButton.fire(touchDown);
		}

		// Returning false leaves the key event unhandled, so other listeners still receive it.
		return false;
	}

	@Override
	public boolean keyUp(InputEvent event, int keycode) {
		if (keycode == Keys.ENTER) {
			InputEvent touchUp = new InputEvent();
			touchUp.setType(InputEvent.Type.touchUp);
			screen.guestButton.fire(touchUp);
		}

		return false;
	}
}
