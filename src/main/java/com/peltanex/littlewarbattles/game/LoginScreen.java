/*
 * Runs the login screen. The constructor wires a LoginCallback back to this screen and sets a
 * custom cursor. connect starts the broker connection and keeps the credentials. setData stores
 * the server reply, and finishLogin raises a flag. The next render call then swaps to
 * LoginSelectScreen, carrying the stored data and username.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.connection.LoginCallback;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.championselect.LoadingPopUpManager;
import com.peltanex.littlewarbattles.viewport.FillViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class LoginScreen extends IntroScreen {
    private TextureAtlas uiAtlas;
    private TextureAtlas fontAtlas;
    private LoginCallback networkListener;
    /**
     * Held until render passes it on; it stays null if setData was never called before the switch.
     */
    private JsonValue pendingData;
    /**
     * Set only by finishLogin and checked by render on every frame; nothing here clears it.
     */
    private boolean switchPending;
    private String username;
    private String password;

    public LoginScreen(LittleWarGame game1) {
        super(game1);
        this.networkListener = new LoginCallback(this);
        // The pixmap is needed only to build the cursor, so it is disposed right after newCursor.
        Pixmap pm = new Pixmap(Gdx.files.internal("cursor.png"));
        Gdx.graphics.setCursor(Gdx.graphics.newCursor(pm, 0, 0));
        pm.dispose();
    }

    @Override
    protected final void onResize(final int width, final int height) {

    }

    public final void setData(final JsonValue value) {
        this.pendingData = value;
    }

    public final void connect(final String usr, final String pass, final String host, final String port,
                              final String context, final String token) {

        try {
            // game.ready becomes true only when a token is supplied, and false otherwise.
            game.ready = token != null;
            game.settings.connectToBroker(usr, pass, host, port, context, networkListener, token);
            // The credentials are stored only if connectToBroker returns without throwing. On an
            // exception only a log line and a stack trace result, and the fields keep their
            // earlier values (null at first).
            this.username = usr;
            this.password = pass;
        } catch (Exception e) {
            Logger2.getInstance().log("Couldnt connect");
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
        game.session.loadAtlas();
        game.session.createBackgroundAnimation();
        SoundManagerUI.getInstance().init(game.assets);
        MusicManagerMenuLogin.getInstance().init(game.assets);
        MusicManagerMenuLogin.getInstance().playMusicLibraryWithoutInterval();
    }

    @Override
    protected final void loadAtlases() {
        uiAtlas = game.assets.get("ui/uilogin.atlas", TextureAtlas.class);
        fontAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
        // The fully qualified name is a different class with the same simple name as this one,
        // which is the stage that draws the login UI.
        stage = new com.peltanex.littlewarbattles.championselect.LoginScreen(this, uiAtlas, fontAtlas);
        stage.show();
        // The popup appears unless the stored showclosedbeta flag is false, because a missing key
        // defaults to true.
        if (Gdx.app.getPreferences("littlewaronline").getBoolean("showclosedbeta", true)) {
            LoadingPopUpManager.getInstance().show("Welcome to Little War Battles! Any comments or problems please contact on facebook or reddit, have fun!");
        }
    }

    @Override
    protected final void onHide() {

    }

    public final void finishLogin() {
        // The screen change is deferred to render, so it happens on the next frame.
        switchPending = true;
        LoadingPopUpManager.getInstance().hide();
        // connect must already have stored a password, and an empty one skips saving. The saved
        // value overwrites any earlier one under the same key.
        if (!password.isEmpty()) {
            Preferences loader = Gdx.app.getPreferences("little-cred");
            loader.putString("psd", hashPassword(password));
            loader.flush();
        }
    }

    /**
     * The password is kept only as a salted PBKDF2 hash, "salt:hash" in Base64, so the device's
     * storage never holds it in a form that can be read back.
     */
    private static String hashPassword(final String pass) {
        // A fresh salt on each call means the stored string differs on every login, even for the
        // same password.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pass.toCharArray(), salt, 10000, 160)).getEncoded();
            return new String(Base64Coder.encode(salt)) + ":" + new String(Base64Coder.encode(hash));
        } catch (GeneralSecurityException e) {
            // The exception is wrapped as unchecked. Since the hash is computed before putString,
            // a failure here leaves the stored preference unchanged.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void render(final float delta) {
        super.render(delta);
        // The viewport camera's projection must be applied before the background is drawn with the
        // batch.
        batch.setProjectionMatrix(getLogic().getCamera().combined);
        game.session.drawBackground(batch, elapsedTime);
        stage.render(delta);
        if (switchPending) {
            Gdx.app.debug("tracer", "MainMenu::must change window");
            game.setScreen(new LoginSelectScreen(game, pendingData, username));
        }
    }
}
