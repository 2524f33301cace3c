/*
 * Shows the character list after login: loadAtlases builds a character-select stage from three
 * login atlases, the constructor fills it with the account name and character JSON, and render
 * draws it over the session's animated background. Button handlers only set flags that render acts
 * on after drawing, which moves to LoadingScreen or to the character-creation screen. Choose and
 * delete requests go straight to game.settings.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.connection.CharacterData;
import com.peltanex.littlewarbattles.connection.NotifyCallback;
import com.peltanex.littlewarbattles.connection.ScreenCallback;
import com.peltanex.littlewarbattles.viewport.FillViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;
import com.peltanex.littlewarbattles.util.Logger2;

public final class LoginSelectScreen extends IntroScreen {

	private TextureAtlas uiLoginAtlas;
	private TextureAtlas uiLoginSelectAtlas;
	private TextureAtlas uiLoginFontsAtlas;
	private boolean loginPending;
	private boolean createPending;
	private NotifyCallback sessionListener;

	public LoginSelectScreen(LittleWarGame game, final JsonValue json, final String nick)  {
		super(game);
		// The casts below need stage to already be the characterselect stage built in loadAtlases
		// once super(game) returns; any other stage type throws ClassCastException.
		Logger2.getInstance().log("Login Select Screen");
		((com.peltanex.littlewarbattles.characterselect.CharacterSelectScreen) stage).setAccountName(nick);
		((com.peltanex.littlewarbattles.characterselect.CharacterSelectScreen) stage).populateCharacters(json);
		this.sessionListener = new ScreenCallback(this);
	}

	/**
	 * Only flags the request; the screen switch happens at the end of the next render call.
	 */
	public void requestGameStart()  {
		loginPending = true;
	}

	public void requestCharacterCreation()	{
		Logger2.getInstance().log("Select create character");
		createPending = true;
	}

	public void logout() {
		game.settings.reconnect();
	}

	@Override
	protected ViewportHandler createLogic() {
		return new FillViewportHandler();
	}

	@Override
	protected void onShow() {
		Gdx.input.setInputProcessor(stage.getStage());
	}

	@Override
	protected void createUi() {
		game.session.loadAtlas();
		game.session.createBackgroundAnimation();
	}

	@Override
	protected void loadAtlases() {
		uiLoginAtlas = game.assets.get("ui/uilogin.atlas", TextureAtlas.class);
		uiLoginSelectAtlas = game.assets.get("ui/uiloginselect.atlas", TextureAtlas.class);
		uiLoginFontsAtlas = game.assets.get("ui/uiloginfonts.atlas", TextureAtlas.class);
		stage = new com.peltanex.littlewarbattles.characterselect.CharacterSelectScreen(this, uiLoginAtlas, uiLoginFontsAtlas, uiLoginSelectAtlas);
		stage.show();
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		prefs.putBoolean("showclosedbeta", false);
		prefs.flush();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		batch.setProjectionMatrix(this.getLogic().getCamera().combined);
		game.session.drawBackground(batch, this.elapsedTime);
		stage.render(delta);

		// Login wins over creation when both flags are set. Login frees the login music and
		// atlases before LoadingScreen takes over, while creation clears its flag first so the
		// switch runs once.
		if (loginPending) {
			game.session.disposeMusic();
			game.session.unloadLoginAtlases();
			game.setScreen(new LoadingScreen(this.game));
		} else if (createPending) {
			Gdx.app.debug("chelo","MainMenu::must change window");
			createPending = false;
			// Unqualified, this resolves to the game package's CharacterSelectScreen screen, not
			// the characterselect stage held in stage.
			game.setScreen(new CharacterSelectScreen(this.game, this));
		}
	}

	public void chooseCharacter(int id) {
		// Send failures are printed and swallowed, so callers get no error back.
		try {
			game.settings.sendPlayerId(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void removeCharacter(int id) {
		try {
			game.settings.sendDelete(id);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void show() {
		super.show();
		// Registered on every show so server notifications go to this screen's ScreenCallback.
		game.settings.setCallback(sessionListener);
	}

	public void applyState(CharacterData packet) {
		Gdx.app.debug("chelo","MainMenu::must change window");
		game.applyState(packet);
	}
}
