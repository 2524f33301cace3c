/*
 * Input processing plus the screen lifecycle: rendering, resizing, messages, stage access,
 * showing, loading and unlocking input.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public interface ScreenContract extends InputProcessor {

	void render(float delta);

	void resize(int width, int height);

	void showMessage(int level, String message);

	Stage getStage();

	void show();

	void load();

	void unlockInput();
}
