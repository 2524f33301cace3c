/*
 * Logo splash shown first. It loads the logo image synchronously, then queues sounds, music and
 * login atlases through the session and polls the asset manager on each render. While assets load
 * it draws the logo, centred at half the screen width, with a cycling loading label. Once loading
 * completes it switches to a new LoginScreen and unloads the logo.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class LogoScreen extends IntroScreen {

    private TextureRegion logo;
    private float logoWidth;
    private float logoHeight;
    private float logoX;
    private float logoY;
    private BitmapFont font;
    private float dotTimer;
    private String loadingText;

    public LogoScreen(final LittleWarGame game) {
        super(game);
    }

    @Override
    protected final void loadAssets() {
        super.loadAssets();
        game.assets.load("mobilecolowres.jpg", Texture.class);
        // finishLoading blocks until the logo is loaded, because createUi reads it with get right
        // afterwards in the base constructor.
        game.assets.finishLoading();
    }

    @Override
    protected final void createUi() {

        loadingText = Translations.getInstance().translate(Message.Loading);
        game.session.loadMusicAndSounds();
        game.session.loadLoginAtlases();
        font = new BitmapFont();
        font.setColor(Color.BLACK);
        logo = new TextureRegion(game.assets.get("mobilecolowres.jpg", Texture.class));
        // width is an int, so width / 2 is integer division. Keeping the image's aspect ratio, a
        // 1280x720 screen and an 800x400 logo give a 640 by 320 image drawn at 320, 200.
        logoWidth = width / 2;
        logoHeight = (logoWidth * logo.getRegionHeight()) / logo.getRegionWidth();
        logoX = (width / 2) - (logoWidth / 2);
        logoY = (height / 2) - (logoHeight / 2);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        if (game.assets.update()) {
            // The LoginScreen constructor uses the atlases queued in createUi, and the logo is
            // unloaded only after that new screen exists.
            game.setScreen(new LoginScreen(game));
            game.assets.unload("mobilecolowres.jpg");
        } else {
            batch.begin();
            batch.draw(logo, logoX, logoY, logoWidth, logoHeight);
            batch.end();
            dotTimer += delta;
            if (dotTimer > 0.2f) {
                loadingText += ".";
                if (loadingText.length() > Translations.getInstance().translate(Message.Loading).length() + 3) {
                    loadingText = Translations.getInstance().translate(Message.Loading);
                }
                dotTimer = 0;
            }
            batch.begin();
            // On a 1280x720 screen the label starts at x 600, y 45.
            font.draw(batch, loadingText, (width / 2) - (width / 32), height / 16);
            batch.end();
        }
    }
}
