/*
 * Character selection screen: it builds a ChampionSelectScreen stage from three UI atlases,
 * forwards server character data to the game and sends character creation requests. On show it
 * routes input to the stage and registers a BrokerCallback bound to this screen with
 * game.settings. requestScreenChange only sets a flag. The next render, after the stage has drawn,
 * releases the login music and atlases and switches to a new LoadingScreen. returnToPrevious
 * instead goes straight back to the screen passed at construction.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.connection.BrokerCallback;
import com.peltanex.littlewarbattles.connection.CharacterData;
import com.peltanex.littlewarbattles.connection.NotifyCallback;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.championselect.ChampionSelectScreen;
import com.peltanex.littlewarbattles.viewport.FillViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;

public final class CharacterSelectScreen extends IntroScreen {

    private TextureAtlas loginAtlas;
    private TextureAtlas fontAtlas;
    private TextureAtlas selectionAtlas;
    private Screen returnScreen;
    private NotifyCallback handler;
    private boolean switchPending;

    public CharacterSelectScreen(final LittleWarGame game, final Screen returnScreen) {
        // super runs loadAtlases, so the stage already exists here, while returnScreen and handler
        // are assigned only afterwards.
        super(game);
        this.returnScreen = returnScreen;
        this.handler = new BrokerCallback(this);
    }

    public final void handleMessage(CharacterData data) {
        game.applyState(data);
    }

    public final void createCharacter(int clanIndex, String name) {
        // Any failure is logged at CRITICAL level and printed, not rethrown, so the caller gets no
        // sign that the request failed.
        try {
            game.settings.sendClassRequest(clanIndex, name);
        } catch (Exception e) {
            Logger2.getInstance().log(LogLevel.CRITICAL, "Error creating character");
            e.printStackTrace();
        }
    }

    @Override
    protected final ViewportHandler createLogic() {
        return new FillViewportHandler();
    }

    @Override
    protected final void onShow() {
        Gdx.input.setInputProcessor(stage.getStage());
    }

    @Override
    protected final void createUi() {

    }

    @Override
    protected final void loadAtlases() {
        // All three atlases must already be loaded in game.assets, since get does not load them.
        loginAtlas = game.assets.get("ui/uilogin.atlas", TextureAtlas.class);
        fontAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
        selectionAtlas = game.assets.get("ui/uicharacterselection.atlas", TextureAtlas.class);
        stage = new ChampionSelectScreen(this, loginAtlas, fontAtlas, selectionAtlas);
        stage.show();
    }

    @Override
    protected final void onHide() {
        MusicManagerMenuLogin.getInstance().stopMusic();
    }

    public final void requestScreenChange() {
        switchPending = true;
    }

    public final void returnToPrevious() {
        game.setScreen(returnScreen);
    }

    @Override
    public final void render(final float delta) {
        super.render(delta);
        stage.render(delta);
        if (switchPending) {
            game.session.disposeMusic();
            game.session.unloadLoginAtlases();
            Gdx.app.debug("tracer", "MainMenu::must change window");
            game.setScreen(new LoadingScreen(game));
        }
    }

    @Override
    public final void show() {
        // super.show sets the input processor first; the callback is registered again each time
        // the screen is shown.
        super.show();
        game.settings.setCallback(handler);
    }
}
