/*
 * Loading screen shown before the game map. Its constructor queues textures, sounds, spell sounds
 * and map music on game.assets. Each render advances that queue until it reports completion, then
 * switches to a new GameScreen. While it waits, it draws a translated loading label whose trailing
 * dots grow over time.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.sonourus.SpellSoundRegistry;
import com.peltanex.littlewarbattles.sonourus.music.MusicLoader;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import com.peltanex.littlewarbattles.maprender.GameScreen;
import com.peltanex.littlewarbattles.viewport.FitViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;

public final class LoadingScreen extends IntroScreen {

    private float dotTimer;
    private BitmapFont font;
    private String loadingText;

    public LoadingScreen(final LittleWarGame game) {
        super(game);
    }

    @Override
    protected ViewportHandler createLogic() {
        return new FitViewportHandler();
    }

    @Override
    protected void loadAssets() {
        // This runs from the base constructor before createUi, so the label exists before any
        // render. The session state and phase are both set from game.playerIndex.
        loadingText = Translations.getInstance().translate(Message.Loading);
        game.session.setState(game.playerIndex);
        game.session.setPhase(game.playerIndex);
        // load only queues each file; the real loading happens in the update calls made by render.
        game.assets.load("loadingscreen/loadingscreen0.jpg", Texture.class);
        game.assets.load("sounds/levelup.ogg", Sound.class);
        game.assets.load("sounds/teleport.ogg", Sound.class);
        game.assets.load("sounds/drums.ogg", Sound.class);
        game.assets.load("sounds/chalenge.ogg", Sound.class);

        game.assets.load("sounds/dropitem.ogg", Sound.class);
        game.assets.load("sounds/equip.ogg", Sound.class);
        game.assets.load("sounds/swapitem.ogg", Sound.class);
        game.assets.load("sounds/armorsmith2.ogg", Sound.class);
        game.assets.load("sounds/chat.ogg", Sound.class);
        game.assets.load("sounds/legend.ogg", Sound.class);
        game.assets.load("sounds/rare.ogg", Sound.class);
        game.assets.load("sounds/poisonStorm.ogg", Sound.class);

        SpellSoundRegistry.getInstance().load(game.assets);

        MusicLoader.loadMusicForMap(game.assets, game.mapSize);
    }

    @Override
    protected void createUi() {
        game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
        font = new BitmapFont();
        font.setColor(Color.WHITE);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // update loads part of the queue on each call and returns true once everything queued is
        // loaded.
        if (game.assets.update()) {
            game.setScreen(new GameScreen(game));
        }

        // Each step longer than 0.2 seconds adds a dot, and resetting the timer to 0 drops any
        // leftover time. With a seven-letter label the text grows to ten characters; the next dot
        // makes eleven, which exceeds 7 + 3, so the text resets to the bare label, giving a cycle
        // of zero to three dots.
        dotTimer += delta;
        if (dotTimer > 0.2f) {
            loadingText += ".";
            if (loadingText.length() > Translations.getInstance().translate(Message.Loading).length() + 3) {
                loadingText = Translations.getInstance().translate(Message.Loading);
            }
            dotTimer = 0;
        }
        batch.begin();
        // Position 240, 135 is fixed and does not follow the screen size.
        font.draw(batch, loadingText, 240, 135);
        batch.end();
    }
}
