package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens a link in an external web browser. Used for the social links.
 */
final class OpenUrlListener extends ClickListener {

	/** The URL. */
	private String url;

	/**
	 * The constructor.
	 * @param screen the screen to refer to
	 * @param url the URL to open
	 */
	OpenUrlListener(LoginScreen screen, String url) {
		this.url = url;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// The link opens on release, before the base class finishes its click tracking.
		Gdx.net.openURI(url);
		super.touchUp(event, x, y, pointer, button);
	}
}
