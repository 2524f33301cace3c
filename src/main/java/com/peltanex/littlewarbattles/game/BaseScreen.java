/*
 * Shared screen skeleton: the constructor runs the template hooks in a fixed order, and render and
 * resize do the common per-frame work before subclasses add their own. Subclasses supply the
 * viewport handler, asset loading, UI and atlases, and usually create the stage in loadAtlases.
 * elapsedTime adds up every rendered delta and is public, so drawing code can use it as an
 * animation clock.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.resolver.LoginScreenApi;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.championselect.ScreenContract;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;

/**
 * Base screen to enable all screens.
 */
public abstract class BaseScreen implements Screen {

    protected LittleWarGame game;
    protected SpriteBatch batch;
    public float elapsedTime;
    public ScreenContract stage;
    protected int width;
    protected int height;
    private ViewportHandler logic;

    /**
     * The hooks run inside this constructor, before any subclass constructor body, so fields a
     * subclass assigns in its own constructor are still unset while they execute. loadAssets runs
     * before the batch exists and createUi runs before the viewport handler exists. width and
     * height are filled from the window before createUi.
     */
    public BaseScreen(final LittleWarGame game) {
        this.game = game;
        loadAssets();
        batch = new SpriteBatch();
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        createUi();
        logic = createLogic();
        logic.initialize();
        loadAtlases();
        initLayout();
    }

    public final LoginScreenApi getUiManager() {
        return game.session;
    }

    protected abstract void onResize(final int width, final int height);

    public final void onMessage(final int connectionState, final String message) {
        // Needs stage to be set, which normally happens in loadAtlases.
        stage.showMessage(connectionState, message);
    }

    public final ViewportHandler getLogic() {
        return logic;
    }

    protected abstract ViewportHandler createLogic();

    protected abstract void loadAssets();

    @Override
    public void dispose() {
        batch.dispose();
    }

    protected abstract void onShow();

    protected abstract void createUi();

    protected abstract void loadAtlases();

    protected abstract void initLayout();

    @Override
    public void hide() {
        Logger2.getInstance().log("Hidig Screen");
        onHide();
    }

    protected abstract void onHide();

    public abstract void advance();

    @Override
    public void pause() {

    }

    @Override
    public void render(float delta) {
        elapsedTime += delta;
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        logic.apply();
    }

    @Override
    public void resize(int width, int height) {
        this.width  = width;
        this.height = height;

        logic.resize(width, height);
        // stage can stay null on screens that never create one.
        if (stage != null) {
            stage.resize(width, height);
        }
        onResize(width, height);
    }

    @Override
    public void resume() {
        Logger2.getInstance().log("Resuming Screen");
    }

    @Override
    public void show() {
        onShow();
    }
}
