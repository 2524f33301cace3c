/*
 * Base for this package's screens. The constructor sizes a Stage, backed by a FitViewport, to the
 * current window and hands that stage to the loading-popup singleton. It then runs the subclass
 * hooks loadAtlases and init, in that order. show builds the popup page through createPage before
 * calling load; render applies the viewport, then acts and draws the stage; resize only updates
 * the viewport. Every InputProcessor method here returns false, so input is reported as unhandled,
 * and showMessage, load and unlockInput from the contract are left to subclasses.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.peltanex.littlewarbattles.championselect.base.MessagePopup;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;

public abstract class BaseScreen implements ScreenContract {

	/**
	 * Fully qualified because that class shares this class's simple name.
	 */
	protected com.peltanex.littlewarbattles.game.BaseScreen game;
	protected MessagePopup page;
	
	public Stage stage;
	public float width;
	public float height;

	private Viewport viewport;

	public BaseScreen(com.peltanex.littlewarbattles.game.BaseScreen game, TextureAtlas... atlases) {

		this.game = game;
		this.width = Gdx.graphics.getWidth();
		this.height = Gdx.graphics.getHeight();
		// Runs before the viewport and stage are created, so an override sees stage as null.
		loadAtlases(atlases);
		this.viewport = new FitViewport(width, height);
		this.stage = new Stage(viewport);
		// Each newly built screen replaces the stage that loading popups are drawn on.
		LoadingPopUpManager.getInstance().setStage(stage);
		// Called from the constructor, so field initializers in the subclass have not run yet when
		// init executes.
		init();
	}

	protected abstract MessagePopup createPage();

	public static void playSoftClick() {
		SoundManagerUI.getInstance().playClickSoft();
	}
	
	public static void playHardClick() {
		SoundManagerUI.getInstance().playClickHard();
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void render(float delta) {

		// Applied before drawing so the stage renders with this screen's viewport even if another
		// viewport was applied since.
		viewport.apply();
		
		stage.act(delta);
		stage.draw();
	}

	@Override
	public final void resize(int width, int height) {
		// The virtual size set in the constructor stays fixed; FitViewport scales it into the new
		// window and keeps its aspect ratio.
		viewport.update(width, height);
	}

	protected abstract void loadAtlases(TextureAtlas... atlases);

	@Override
	public final Stage getStage() {
		return stage;
	}

	protected abstract void init();

	@Override
	public final void show() {
		// The page is rebuilt on every show, before load runs, so load can rely on it.
		page = createPage();
		load();
	}

}
