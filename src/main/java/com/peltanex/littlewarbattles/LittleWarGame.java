/*
 * Starts the libGDX game. The constructor keeps the connection, world, renderer, login API, locale
 * helper and shop view it is given, and registers this game with the session, so the session must
 * not be null. When libGDX calls create, it sets the language, log level, asset loaders and window
 * title, then shows the LogoScreen. applyState copies the map size and player index from a
 * CharacterData snapshot and resizes both the world and the renderer to the snapshot's map.
 */
package com.peltanex.littlewarbattles;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.peltanex.littlewarbattles.connection.CharacterData;
import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.controllers.BattleView;
import com.peltanex.littlewarbattles.resolver.LoginScreenApi;
import com.peltanex.littlewarbattles.game.LogoScreen;
import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.TileGrid;
import com.peltanex.littlewarbattles.model.shop.ShopView;
import com.peltanex.littlewarbattles.util.text.LocaleHelper;
import com.peltanex.littlewarbattles.util.text.Translations;
import com.peltanex.littlewarbattles.util.assets.Text;
import com.peltanex.littlewarbattles.util.assets.TextLoader;

public final class LittleWarGame  extends Game {

	/**
	 * Created when the class loads, and separate from the per-instance assets field that create
	 * builds.
	 */
	public static AssetManager sharedAssets = new AssetManager();

	public Connection settings;
	public GameScreen world;
	public TileGrid aiController;
	public BattleView renderer;
	public LoginScreenApi session;
	public int playerIndex;
	public int mapSize;
	public boolean ready;
	public ShopView chatCommands;
	public AssetManager assets;
	private LocaleHelper chatSession;

	public LittleWarGame(Connection settings, GameScreen area, BattleView battleRenderer, LoginScreenApi session, LocaleHelper chatSettings, ShopView commands) {
		this.settings = settings;
		this.world = area;
		this.renderer = battleRenderer;
		this.session = session;
		// Runs before chatSession and chatCommands are assigned, so both are still null when the
		// session receives this game.
		this.session.setGame(this);
		this.chatSession = chatSettings;
		this.chatCommands = commands;
	}
	
	public final void applyState(CharacterData snapShot) {
		this.mapSize = snapShot.mapSize;
		this.playerIndex = snapShot.playerIndex;

		// mapSize was assigned just above, so the world and the renderer are both resized with the
		// snapshot's size.
		this.world.resize(snapShot.map, mapSize);
		this.renderer.resize(snapShot.map, mapSize);
	}

	@Override
	public final void create () {
		// Runs before any screen exists, so the LogoScreen created below starts with this
		// language.
		Translations.getInstance().setLanguage(chatSession.getBundle());
		
		// 2 is libGDX's LOG_INFO level, so info and error messages are logged and debug messages
		// are not.
		com.badlogic.gdx.Gdx.app.setLogLevel(2);

		com.peltanex.littlewarbattles.util.Logger2.getInstance().log("Creating Game..");
		com.peltanex.littlewarbattles.util.Logger2.getInstance().log("Creating Menu Screen..");

		this.assets = new AssetManager();
		// Text assets whose file names end in .json are read through TextLoader, which uses this
		// manager's own file handle resolver.
		this.assets.setLoader(Text.class, ".json", new TextLoader(this.assets.getFileHandleResolver()));

		Gdx.graphics.setTitle("Alpha: Little War Online");

		com.peltanex.littlewarbattles.model.characters.CharacterFactory.getInstance().loadInterpolationSetting(1);
		
		// Set last, because LogoScreen receives this game, whose assets and settings are ready by
		// this point.
		this.setScreen(new LogoScreen(this));

	}
}
