/*
 * Runs the battle screen and its map load cycle. loadAssets creates a zero-gravity Box2D World, a
 * GameContext and a BattleWorld, and initModels binds the game's shared model, battle view and
 * shop view to that world. createUi loads atlases, fonts, the shader, sound and music and queues
 * the first map. loadAtlases builds the BattleHud stage, and initLayout creates the MapRenderer,
 * registers the screen for packets and starts the world tick. render then moves through three
 * states: a pending reload frees the old map and queues new assets, loading pumps the AssetManager
 * and MapLoader behind a progress bar, and playing draws the map.
 */
package com.peltanex.littlewarbattles.maprender;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.peltanex.littlewarbattles.LittleWarGame;
import app.battle.BattleEffects;
import app.battle.GameContext;
import com.peltanex.littlewarbattles.connection.CharacterData;
import com.peltanex.littlewarbattles.connection.NotifyCallback;
import com.peltanex.littlewarbattles.controllers.Action;
import com.peltanex.littlewarbattles.controllers.BattleView;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controller.JoystickManager;
import com.peltanex.littlewarbattles.model.ActionQueue;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.characters.players.LocalPlayerViewData;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.shop.ShopView;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerGame;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.assets2.AtlasRegionProvider;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.game.BaseScreen;
import com.peltanex.littlewarbattles.viewport.FillViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;
import java.util.List;

public final class GameScreen extends BaseScreen implements NotifyCallback {

	private TextureAtlas spriteAtlas;
	private com.peltanex.littlewarbattles.model.GameScreen gameModel;
	private BattleView battleView;
	private InputController inputController;
	private BattleWorld world;
	private GameContext gameContext;
	private JoystickManager joystickManager;
	public ShopView shopView;
	private TextureAtlas regionAtlas;
	private ShaderProgram shader;
	/**
	 * Package-private so ToggleListener can reach it; null until initLayout runs.
	 */
	MapRenderer mapRenderer;
	private MapLoader mapLoader;
	private MapConfig mapInfo;
	/**
	 * Set by reloadMap and consumed, together with pendingMapId, by the next render call.
	 */
	private boolean reloadPending;
	private int pendingMapId;
	private ShapeRenderer shapeRenderer;
	private TextureAtlas gameAtlas;
	private Texture loadingTexture;
	/**
	 * Path of the texture drawn behind the progress bar; after a reload it is one map behind
	 * mapInfo.description.
	 */
	private String loadingImagePath;
	private float loadingX;
	private float loadingY;
	private float loadingWidth;
	private float loadingHeight;
	private TextureAtlas.AtlasRegion progressBarRed;
	private TextureAtlas.AtlasRegion progressBarFront;
	private World physicsWorld;
	/**
	 * Lets render snap the camera onto the local player only on the first playable frame.
	 */
	private boolean cameraCentered = false;

	public GameScreen(final LittleWarGame game) {
		super(game);
		// battleView is read right after super(game), so initModels must already have run during
		// superclass construction.
		this.battleView.addMessages(Translations.getInstance().translate(Message.WELCOME));
		this.battleView.addMessages(Translations.getInstance().translate(Message.WELCOME2));
	}

	/**
	 * Names are compared ignoring case. When they match, the loaded atlas is kept untouched;
	 * otherwise the old one is unloaded and the new one queued.
	 */
	private void reloadAtlas(final String oldAtlas, final String newAtlas) {
		if (!oldAtlas.equalsIgnoreCase(newAtlas)) {
			this.game.assets.unload(oldAtlas);
			this.game.assets.load(newAtlas, TextureAtlas.class);
		}
	}

	/**
	 * Unloads atlases found only in the old list, queues those found only in the new list and
	 * leaves shared ones loaded: old [a, b] and new [b, c] unload a, keep b and queue c.
	 */
	private void reloadAtlases(final List oldAtlases, final List newAtlases) {
		final List<String> requiredNew = new ArrayList<String>();
		requiredNew.addAll(newAtlases);
		for (String atlas : (List<String>)oldAtlases) {
			if (!newAtlases.contains(atlas)) {
				this.game.assets.unload(atlas);
			} else {
				requiredNew.remove(atlas);
			}
		}

		for (String atlas : requiredNew) {
			this.game.assets.load(atlas, TextureAtlas.class);
		}
	}

	/**
	 * Binds the game-owned model, view and shop to the current BattleWorld and builds a fresh
	 * InputController over them; onPacket runs it again after applying server state.
	 */
	private void initModels() {
		this.gameModel = this.game.world;
		this.battleView = this.game.renderer;
		this.shopView = this.game.chatCommands;

		this.gameModel.init(world, this.game.settings);
		this.battleView.init(world, this.game.settings);
		this.shopView.init(world, this.game.settings);

		this.inputController = new InputController(gameModel, battleView, shopView);
	}

	@Override
	protected ViewportHandler createLogic() {
		return new FillViewportHandler();
	}

	@Override
	protected void loadAssets() {
		Logger2.getInstance().log("Initing main game stuff");
		physicsWorld = new World(new Vector2(0f, 0f), true);
		this.gameContext = new GameContext(physicsWorld);
		this.gameContext.setShadows(false);
		// Called on the class, so it is not tied to this gameContext instance.
		GameContext.useDiffuseLight(true);
		this.world = new BattleWorld(gameContext);

		initModels();
	}

	private void disposeMapResources() {
		this.world.clearAll();
		this.gameContext.removeAll();
	}

	/**
	 * Only records the id and flags the reload after disposing the MapLoader's loader; render does
	 * the unloading and queuing on its next call.
	 */
	public void reloadMap(final int mapId) {
		Logger2.getInstance().log("Reload map to:" + mapId);
		this.pendingMapId = mapId;
		this.mapLoader.disposeLoader();
		this.reloadPending = true;
	}

	@Override
	protected void onResize(int width, int height) {
		final int gutterWidth = getLogic().getViewport().getLeftGutterWidth();
		final int gutterHeight = getLogic().getViewport().getTopGutterHeight();
		// The GameContext viewport is inset by the gutter on both sides: width 1920 with a
		// 60-pixel left gutter gives x 60 and width 1800.
		this.gameContext.setViewport(
				gutterWidth,
				gutterHeight,
				width - gutterWidth * 2,
				height - gutterHeight * 2);
	}

	@Override
	public void onPacket(final CharacterData s) {
		this.game.applyState(s);
		initModels();
		this.gameModel.hideMenu();
	}

	@Override
	protected void createUi() {
		Logger2.getInstance().log("InitGraphics");
		shapeRenderer = new ShapeRenderer();
		this.mapLoader = new MapLoader(game);

		game.session.loadResources();

		spriteAtlas = game.session.getMainAtlas();
		gameAtlas = game.session.getBackgroundAtlas();
		regionAtlas = game.session.getItemsSmallAtlas();

		// fonts
		final GameFonts fonts = GameFonts.getInstance();
		fonts.loadFonts(gameAtlas);

		BattleEffects.initEffectPools();
		AtlasRegionProvider.getInstance().setAtlas(regionAtlas);
		// With pedantic off, setting a uniform the shader does not declare is ignored rather than
		// throwing.
		ShaderProgram.pedantic = false;

		final String vertexShader = Gdx.files.internal("shaders/vertex.glsl").readString();
		final String fragmentShader = Gdx.files.internal("shaders/fragment.glsl").readString();
		shader = new ShaderProgram(vertexShader, fragmentShader);
		// A non-empty log holds compile or link messages and is only logged.
		if (!shader.getLog().isEmpty()) {
		    Logger2.getInstance().log("Program log: " + shader.getLog());
		}
		// Uniforms can only be set while the program is bound, hence the begin/end pair around
		// borderEnabled.
		shader.begin();
		shader.setUniformf("borderEnabled", 1f);
		shader.end();

		batch.setShader(shader);

		// Init sound and music

		SoundManagerGame.getInstance().init(game.assets);
		MusicManagerGame.getInstance().init(game.assets, game.mapSize);
		MusicManagerAmbient.getInstance().init(game.assets, game.mapSize);

		// initialize the renderers and load assets

		gameModel.show();
		battleView.show();
		shopView.show();


		progressBarRed = spriteAtlas.findRegion("progressBarFrontRed");
		progressBarFront = spriteAtlas.findRegion("progressBarFront");
		loadingImagePath = "loadingscreen/loadingscreen0.jpg";
		loadingTexture = game.assets.get(loadingImagePath, Texture.class);
		// A 240 by 135 rectangle (16:9) centred on the origin, drawn later with the projection
		// alone so it stays centred on screen.
		loadingX = -15f*8f;
		loadingY = -8.4375f*8f;
		loadingWidth = 15f*16f;
		loadingHeight = 8.4375f*16f;
		// Queues the first map with the id from battleView.getHigh(); the actual loading starts in
		// render.
		this.reloadMap(battleView.getHigh());
		// Standard alpha blending, so translucent pixels mix with what is already drawn.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		Logger2.getInstance().log("Init graphics sucessfull..");
	}

	/**
	 * Reads spriteAtlas from createUi and inputController from initModels, so both must have run
	 * before this.
	 */
	@Override
	protected void loadAtlases() {
		Logger2.getInstance().log("Starting initUI");
		final ToggleListener toggleListener = new ToggleListener(this);
		this.stage = new BattleHud(this, toggleListener, game.session, inputController, spriteAtlas, game.ready);
		this.stage.show();

		final CharacterSelection glassModel = new CharacterSelection(gameModel, (BattleHud) stage);
		new PanelHolder(gameModel, (BattleHud) stage);
		// The world keeps the ActionQueue and the CharacterSelection built over the HUD just
		// created.
		final ActionQueue actionListener = new ActionQueue(this.gameModel);
		this.world.setActionQueue(actionListener);
		this.world.setCharacterSelection(glassModel);
		Logger2.getInstance().log("Finish initUI");
	}

	@Override
	protected void initLayout() {
		battleView.attachViews(this, (BattleHud) stage);
		this.mapRenderer = new MapRenderer(
			this,
			battleView,
			getLogic().getCamera(),
			world,
			batch,
			shapeRenderer,
			shader,
			gameContext);
		SoundManagerGame.getInstance().setCamara(this.getLogic().getCamera());
		this.joystickManager = new JoystickManager(inputController, (BattleHud) stage);

		// Done after the renderer and joystick are built, so both already exist when the settings
		// object is handed this screen as its callback.
		game.settings.setCallback(this);

		world.scheduleTick();

		GameFonts.getInstance().rescale(width, height);
	}

	@Override
	protected void onShow() {
		// InputMultiplexer offers each event in order and stops at the first processor that
		// handles it, so the scene2d stage gets first pick, then the HUD, then the
		// InputController.
		final InputMultiplexer inputs = new InputMultiplexer();
		inputs.addProcessor(stage.getStage());
		inputs.addProcessor(stage);
		inputs.addProcessor(inputController);
		Gdx.input.setInputProcessor(inputs);
	}

	@Override
	protected void onHide() {
	}

	/**
	 * Tears the screen down, clears every loaded asset and the session's atlases, reattaches the
	 * session to the game and refreshes the model UI before asking the application to exit.
	 */
	public void advance() {
		this.dispose();
		final LittleWarGame game = this.game;
		game.assets.clear();
		game.session.disposeAtlases();
		game.session.setGame(game);
		gameModel.refreshUi();
		Gdx.app.exit();
	}

	@Override
	public void dispose() {
		Logger2.getInstance().log("Disposing screen");

		// Any exception skips the remaining steps, including super.dispose, and is only printed
		// and logged.
		try {

		GameFonts.getInstance().dispose();

		disposeMapResources();

		this.world.updateWeatherSystem();
		this.gameContext.dispose();
		this.physicsWorld.dispose();
		this.joystickManager.removeListeners();


		MusicManagerGame.getInstance().dispose();
		MusicManagerAmbient.getInstance().dispose();

		super.dispose();

		} catch (Exception e) {
			e.printStackTrace();
			Logger2.getInstance().log(LogLevel.CRITICAL, "ERROR DISPOSING SCREEN SALVADO CON TRY");
		}



	}

	public final LocalPlayerViewData getPlayerView() {
		// Each view getter returns null while no local player exists and casts stage to Action, so
		// callers must handle null.
		if(this.world.getLocalPlayer() == null) {
			Logger2.getInstance().log("Local player is null");
			return null;

		} else {
			return this.world.getLocalPlayer().createViewData((Action) stage);
		}
	}

	public final LocalPlayerViewData getTargetPlayerView() {
		if (world.getLocalPlayer() == null) {
			return null;
		} else {
			return world.getLocalPlayer().refreshPositionView((Action) stage);
		}
	}

	public final ArrayList getPlayerList() {
		return this.world.getSpellList();
	}


	public final int getLocalPlayerLevel()  {
		final PlayerLocal localPlayer = this.world.getLocalPlayer();
		// With no local player, the level is reported as 0.
		if (localPlayer == null) {
			return 0;
		} else {
			return localPlayer.getTier();
		}
	}

	public final LocalPlayerViewData getPlayerStatusView() {
		if (world.getLocalPlayer() == null) {
			return null;
		} else {
			return world.getLocalPlayer().refreshSpellView((Action) stage);
		}
	}

	public final LocalPlayerViewData getPlayerInfoView() {
		if (world.getLocalPlayer() == null) {
			return null;
		} else {
			return world.getLocalPlayer().refreshHealthView((Action) stage);
		}
	}

	public final LocalPlayerViewData getPlayerTeamView() {
		if (world.getLocalPlayer() == null) {
			return null;
		} else {
			return world.getLocalPlayer().refreshProgressView((Action) stage);
		}
	}

	public final LocalPlayerViewData getPlayerMoneyView() {
		if (world.getLocalPlayer() == null) {
			return null;
		} else {
			return world.getLocalPlayer().refreshInventoryView((Action) stage);
		}
	}

	@Override
	public final void render(final float delta) {
		super.render(delta);

		// First we check if we need a reload, or if we are loading it right now
		if (!this.reloadPending) {
			if (this.mapLoader.isReloadRequested()) {
				// AssetManager.update loads a slice of the queue and returns true only once
				// everything queued is loaded, so map building waits for all assets.
				if (this.game.assets.update()) {
					if (this.mapLoader.isMapReady()) {
						final TextureAtlas objectAtlas = this.game.assets.get(
								this.mapInfo.objectSet,
								TextureAtlas.class);
						final TextureAtlas tileAtlas = this.game.assets.get(
								this.mapInfo.tileSet,
								TextureAtlas.class);
						this.mapLoader.loadMap(
								this.mapInfo,
								objectAtlas,
								tileAtlas);
					}
					// Once pumpLoading reports true the map is finished. Music restarts, shared
					// HUD sprite regions are fetched, animation atlases load and the tile grid is
					// built for the AI controller.
					if (this.mapLoader.pumpLoading()) {
						MusicManagerGame.getInstance().resetMusic();
						MusicManagerAmbient.getInstance().resetMusic();
						AnimationAtlases.getInstance().slotRegion2 = spriteAtlas.findRegion("healthbar01");
						AnimationAtlases.getInstance().slotRegion3 = spriteAtlas.findRegion("healthbar02");
						AnimationAtlases.getInstance().slotRegion8 = spriteAtlas.findRegion("friendly01");
						AnimationAtlases.getInstance().slotRegion7 = spriteAtlas.findRegion("friendly02");
						AnimationAtlases.getInstance().slotRegion4 = spriteAtlas.findRegion("shieldbar01");
						AnimationAtlases.getInstance().slotRegion5 = spriteAtlas.findRegion("shieldbar02");
						AnimationAtlases.getInstance().slotRegion1 = spriteAtlas.findRegion("floatingchat");
						AnimationAtlases.getInstance().slotRegion6 = spriteAtlas.findRegion("shadow");
						AnimationAtlases.getInstance().loadAll(game.assets);
						gameModel.hideMenu();
						world.loadTileGrid(game.aiController);
						battleView.onClose();
					}
				}

				// Progress is half asset loading and half map building: assets at 1.0 and the map
				// loader at 0.4 give 0.7, a front bar 14 units wide out of 20.
				final float progress = game.assets.getProgress() * 0.5f + mapLoader.getLoadProgress() * 0.5f;

				// Only the projection is used, without the camera's view, so the image and bar
				// stay fixed on screen wherever the camera is.
				this.batch.setProjectionMatrix(getLogic().getCamera().projection);
				this.getLogic().apply();
				this.batch.begin();
				this.batch.draw(this.loadingTexture, this.loadingX, this.loadingY, this.loadingWidth, this.loadingHeight);
				this.batch.end();

				this.batch.begin();
				this.batch.draw(this.progressBarRed, -10f, 55.5f, 20f, 6f);
				this.batch.draw(this.progressBarFront, -10f, 55.5f, 20f*progress, 6f);
				this.batch.end();

			} else {
				// Playing state. With no local player yet, the model timer is set to getLow() and
				// nothing is drawn; otherwise gameModel.setZoom gets the frame time and
				// MapRenderer draws.
				battleView.onOpen();
				if (world.getLocalPlayer() == null) {
					Logger2.getInstance().log(LogLevel.CRITICAL, "renderrr Pplayer was NOT found broooo");
					gameModel.setTimer(gameModel.getLow());
				} else {
					if(!this.cameraCentered)  {
						this.cameraCentered = true;
						getLogic().getCamera().position.x = world.getLocalPlayer().position.getX();
						getLogic().getCamera().position.y = world.getLocalPlayer().position.getY();
					}
					gameModel.setZoom(Gdx.graphics.getDeltaTime());
					mapRenderer.render(delta);
				}
			}

		} else {
			// A reload was requested: queue the assets of the new map
			MusicManagerGame.getInstance().dispose();
			MusicManagerAmbient.getInstance().dispose();
			SoundManagerGame.getInstance().playSoundTeleport();
			((BattleHud) stage).resetAutoAttack();
			((BattleHud) stage).enableSlots();

			// free all the old resources
			disposeMapResources();

			// Collections are requested both after freeing the old map and after swapping assets,
			// before new loading begins.
			System.gc();

			final int mapId = this.pendingMapId;
			// On the first reload nothing is loaded yet, so every asset the map set names is
			// queued.
			if (this.mapInfo == null) {

				// load atlas assets for the first time
				this.mapInfo = BattleEffects.createMapSetInfo(mapId);

				game.assets.load(mapInfo.description, Texture.class);
				game.assets.load(mapInfo.objectSet, TextureAtlas.class);
				game.assets.load(mapInfo.tileSet, TextureAtlas.class);

				for (String atlasName : mapInfo.playerSets) {
					game.assets.load(atlasName, TextureAtlas.class);
				}

				for (String atlasName : mapInfo.spawns) {
					game.assets.load(atlasName, TextureAtlas.class);
				}

				for (String atlasName : mapInfo.resources) {
					game.assets.load(atlasName, TextureAtlas.class);
				}

				for (String atlasName : mapInfo.sectors) {
					game.assets.load(atlasName, TextureAtlas.class);
				}
			} else {
				// Later reloads keep the previous names so only assets that differ are unloaded
				// and queued.
				final String oldPhoto = this.mapInfo.description;
				final String oldObjectSet = this.mapInfo.objectSet;
				final String oldTileSet = this.mapInfo.tileSet;
				final List<String> oldPlayerSets = this.mapInfo.playerSets;
				final List<String> oldSpawns = this.mapInfo.spawns;
				final List<String> oldResources = this.mapInfo.resources;
				final List<String> oldSectors = this.mapInfo.sectors;

				this.mapInfo = BattleEffects.createMapSetInfo(mapId);


				// Regarding loading screen photos
				System.out.println("current photo name:" + this.loadingImagePath);
				System.out.println("last NEXT photo:" + oldPhoto);
				System.out.println("currentMapInfo.nextPhoto:" + mapInfo.description);

				// current photo has diferent name than current next photo
				if(!this.loadingImagePath.equals(oldPhoto)) {
					// if it is not the new next photo either, unload it
					if(!this.loadingImagePath.equals(mapInfo.description)) {
						game.assets.unload(this.loadingImagePath);
						this.loadingTexture.dispose();
					}
					// either way we must point to the new one (old)
					this.loadingImagePath = oldPhoto;
					// oldPhoto was queued by the previous reload, whose loading phase waited for
					// all assets. Example: with the default image shown, previous description A
					// and new description B, the default is unloaded, A becomes the shown image
					// and B is queued below; if A is already shown, nothing changes.
					this.loadingTexture = game.assets.get(oldPhoto, Texture.class);
				}

				// always
				game.assets.load(this.mapInfo.description, Texture.class);

				// Object and tile sets swap only when their names differ; the list-based sets are
				// diffed so shared atlases stay loaded.
				reloadAtlas(oldObjectSet, mapInfo.objectSet);
				reloadAtlas(oldTileSet, mapInfo.tileSet);
				reloadAtlases(oldPlayerSets, mapInfo.playerSets);
				reloadAtlases(oldSpawns, mapInfo.spawns);
				reloadAtlases(oldResources, mapInfo.resources);
				reloadAtlases(oldSectors, mapInfo.sectors);
				Logger2.getInstance().log("CurrentMapInfo: " + mapInfo);
			}
			System.gc();

			MusicManagerGame.getInstance().updateMapId(pendingMapId);
			MusicManagerAmbient.getInstance().updateMapId(pendingMapId);

			// Clearing the flag and requesting a MapLoader reload sends the following frames into
			// the loading branch.
			this.reloadPending = false;
			this.mapLoader.requestReload();
			System.gc();
		}

	}

	public void clearCommands()  {
		this.game.world.clearSelection();
	}

}
