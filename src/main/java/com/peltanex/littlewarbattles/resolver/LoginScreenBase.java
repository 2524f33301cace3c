/*
 * Shared implementation of LoginScreenApi that owns the UI skin, the widget objects built on it
 * and the texture atlases the screens draw from, leaving layout and extra skin regions to
 * subclasses. setGame must come first: it keeps the game, whose asset manager every load method
 * uses, and builds all widgets around one new Skin. loadAtlases derives atlas paths from a
 * language code and class index and queues them; once the asset manager has finished,
 * loadResources reads them back through the same path fields and buildUi hands them to the texture
 * loader and layoutSlots. createBackgroundAnimation must precede drawBackground.
 */
package com.peltanex.littlewarbattles.resolver;

import app.battle.BattleEffects;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.championselect.BattleOverlay;
import com.peltanex.littlewarbattles.championselect.ChapterSelectScreen;
import com.peltanex.littlewarbattles.championselect.MinimapWidget;
import com.peltanex.littlewarbattles.hud.messages.MessageFeed;
import com.peltanex.littlewarbattles.pvp.ui.PvpController;
import com.peltanex.littlewarbattles.ranking.ui.RankListPanel;
import com.peltanex.littlewarbattles.ui.reward.DailyRewardPanel;
import com.peltanex.littlewarbattles.championselect2.SettingsMenu;
import com.peltanex.littlewarbattles.assets.BaseSkinInitializer;
import com.peltanex.littlewarbattles.assets.TextureLoader;
import com.peltanex.littlewarbattles.battlehud.ActorPanel;
import com.peltanex.littlewarbattles.battlehud.BarLayout;
import com.peltanex.littlewarbattles.battlehud.BarView;
import com.peltanex.littlewarbattles.battlehud.ChatLayout;
import com.peltanex.littlewarbattles.battlehud.ChatListCallback;
import com.peltanex.littlewarbattles.battlehud.ChatControls;
import com.peltanex.littlewarbattles.battlehud.ChatPopup;
import com.peltanex.littlewarbattles.battlehud.ChatScreen;
import com.peltanex.littlewarbattles.battlehud.ChatSink;
import com.peltanex.littlewarbattles.battlehud.ChatView;
import com.peltanex.littlewarbattles.battlehud.ChatWidgetFactory;
import com.peltanex.littlewarbattles.battlehud.ClickableActorPanel;
import com.peltanex.littlewarbattles.battlehud.ItemListView;
import com.peltanex.littlewarbattles.battlehud.MessagePopup;
import com.peltanex.littlewarbattles.battlehud.MessagePopupShower;
import com.peltanex.littlewarbattles.battlehud.OkPopup;
import com.peltanex.littlewarbattles.battlehud.PlaceholderPanel;
import com.peltanex.littlewarbattles.battlehud.StatsPanel;
import com.peltanex.littlewarbattles.battlehud.TwoLineMessagePopupShower;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerMenuLogin;
import com.peltanex.littlewarbattles.util.Logger2;

public abstract class LoginScreenBase implements LoginScreenApi {

	// LibGDX game
	protected LittleWarGame game;

	/**
	 * Atlas fields are null until loadResources fills them. jungleAtlas is never assigned in this
	 * class, so a subclass must set it before createBackgroundAnimation.
	 */
	private TextureAtlas mainAtlas;
	protected TextureAtlas inventoryAtlas;
	protected TextureAtlas jungleAtlas;
	protected TextureAtlas menuAtlas;
	protected TextureAtlas popupAtlas;
	protected TextureAtlas popupsAtlas;

	protected TextureAtlas statsAtlas;
	protected TextureAtlas claimAtlas;
	protected TextureAtlas pvpAtlas;
	protected TextureAtlas coinsAtlas;
	protected TextureAtlas rankListAtlas;
	/**
	 * classAtlas, itemPtsAtlas and mainAtlas are the atlases disposeAtlases releases.
	 */
	private TextureAtlas classAtlas;
	private TextureAtlas itemPtsAtlas;
	/**
	 * Taken from GameFonts in loadResources, not from the asset manager, and passed to layoutSlots
	 * as its iconsAtlas argument.
	 */
	private TextureAtlas backgroundAtlas;
	private TextureAtlas itemsSmallAtlas;
	protected TextureAtlas minimapAtlas;
	protected TextureAtlas itemsLargeAtlas;

	protected Skin skin;

	/**
	 * Set by loadAtlases and read again by loadResources, so both calls resolve the same files;
	 * loadResources before any loadAtlases call would pass null paths.
	 */
	private String generalAtlasPath;
	private String inventoryAtlasPath;
	private String menuAtlasPath;
	private String popupAtlasPath;
	private String popupsAtlasPath;
	private String statsAtlasPath;
	private String rankListAtlasPath;
	private String claimAtlasPath;
	private String pvpAtlasPath;
	private String coinsAtlasPath;
	private String classAtlasPath;
	private String itemPtsAtlasPath;
	private String minimapsAtlasPath;

	/**
	 * Built by createBackgroundAnimation; drawBackground dereferences it on every call.
	 */
	private Animation<TextureRegion> backgroundAnimation;

	/**
	 * Widget fields are created once per setGame around the shared skin; their getters return null
	 * before setGame.
	 */
	private TextureLoader textureLoader;
	private BarLayout barLayout;
	private StatsPanel statsPanel;
	private ChatWidgetFactory chatWidgetFactory;
	private ChatView chatView;
	private BarView barView;
	private ActorPanel actorPanel;
	private ChatLayout chatLayout;
	private ClickableActorPanel clickablePanel;
	private MessagePopupShower messagePopupShower;
	private TwoLineMessagePopupShower twoLinePopupShower;
	private ChatPopup chatPopup;
	private ChatSink chatSink;
	private ItemListView itemListView;
	private ScreenListener screenListener;
	private ProgressScreen progressScreen;
	private ListScreen listScreen;
	/**
	 * Not assigned in this class; getAnimations and getEffects return whatever a subclass stores
	 * here, or null.
	 */
	protected ChatControls chatControls;
	protected ChatScreen chatScreen;

	@Override
	public final ListScreenListener getListScreen() {
		return listScreen;
	}

	@Override
	public final ScreenListener getListScreenListener() {
		return screenListener;
	}

	@Override
	public final ProgressScreenListener getProgressScreen() {
		return progressScreen;
	}

	@Override
	public final ChatSink getStageDrawer() {
		return chatSink;
	}

	protected abstract void onCreate();

	/**
	 * Uses game.assets, so setGame must have run. It only queues loads; the asset manager performs
	 * them later, and loadResources can read them only after that finishes.
	 */
	protected final void loadAtlases(int classIdx, String LANG) {
		// LANG is spliced into each name, so LANG en gives ui/uigame_menu_en.atlas.
		generalAtlasPath = "ui/uigame_general_" + LANG + ".atlas";
		inventoryAtlasPath = "ui/uigame_inventory_" + LANG + ".atlas";
		menuAtlasPath = "ui/uigame_menu_" + LANG + ".atlas";
		popupAtlasPath = "ui/uigame_popup_" + LANG + ".atlas";
		popupsAtlasPath = "ui/uigame_popups_" + LANG + ".atlas";
		statsAtlasPath = "ui/uigame_stats_" + LANG + ".atlas";
		claimAtlasPath = "ui/uigame_claim_" + LANG + ".atlas";
		pvpAtlasPath = "ui/uigame_pvp_" + LANG + ".atlas";
		coinsAtlasPath = "ui/uigame_coins_" + LANG + ".atlas";
		rankListAtlasPath = "ui/uigame_ranklist_" + LANG + ".atlas";

		Logger2.getInstance().log("BaseResolver class:" + classIdx);

		// Class-specific atlases, chosen by class index
		classAtlasPath = classIdx == 3 ? "ui/uigame_knight_" + LANG + ".atlas"
				: classIdx == 5 ? "ui/uigame_archer_" + LANG + ".atlas"
						: classIdx == 4 ? "ui/uigame_pala_" + LANG + ".atlas"
								: classIdx == 2 ? "ui/uigame_lancer_" + LANG + ".atlas"
										: classIdx == 1 ? "ui/uigame_necro_" + LANG + ".atlas"
												: classIdx == 0
														? "ui/uigame_warrior_" + LANG + ".atlas" : null;

		// Same index mapping as classAtlasPath above: indexes 0 to 5 each pick one name, e.g. 4
		// with LANG en gives ui/uigame_itempts_pala_en.atlas; any other index leaves both class
		// paths null.
		itemPtsAtlasPath = classIdx == 3
				? "ui/uigame_itempts_knight_" + LANG + ".atlas"
				: classIdx == 5 ? "ui/uigame_itempts_archer_" + LANG + ".atlas"
						: classIdx == 4 ? "ui/uigame_itempts_pala_" + LANG + ".atlas"
								: classIdx == 2 ? "ui/uigame_itempts_lancer_" + LANG + ".atlas"
										: classIdx == 1 ? "ui/uigame_itempts_necro_" + LANG + ".atlas"
												: classIdx == 0
														? "ui/uigame_itempts_warrior_" + LANG + ".atlas" : null;

		// No language suffix, so every language shares this atlas.
		minimapsAtlasPath = "ui/minimaps.atlas";

		// Each atlas is queued only when isLoaded reports it absent, so repeated calls skip
		// atlases that are already loaded.
		if (!game.assets.isLoaded("items/items_large.atlas")) {
			game.assets.load("items/items_large.atlas", TextureAtlas.class);
		}

		if (!game.assets.isLoaded("items/items_small.atlas")) {
			game.assets.load("items/items_small.atlas", TextureAtlas.class);
		}

		if (!game.assets.isLoaded(generalAtlasPath)) {
			game.assets.load(generalAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(inventoryAtlasPath)) {
			game.assets.load(inventoryAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(menuAtlasPath)) {
			game.assets.load(menuAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(popupAtlasPath)) {
			game.assets.load(popupAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(popupsAtlasPath)) {
			game.assets.load(popupsAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(statsAtlasPath)) {
			game.assets.load(statsAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(claimAtlasPath)) {
			game.assets.load(claimAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(pvpAtlasPath)) {
			game.assets.load(pvpAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(rankListAtlasPath)) {
			game.assets.load(rankListAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(classAtlasPath)) {
			game.assets.load(classAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(itemPtsAtlasPath)) {
			game.assets.load(itemPtsAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(minimapsAtlasPath)) {
			game.assets.load(minimapsAtlasPath, TextureAtlas.class);
		}

		if (!game.assets.isLoaded(coinsAtlasPath)) {
			game.assets.load(coinsAtlasPath, TextureAtlas.class);
		}
	}

	// Draws background animation
	@Override
	public final void drawBackground(final SpriteBatch batch, float stateTime) {
		// Opens and closes the batch itself, so the caller must not be inside its own begin/end
		// pair; the current key frame is stretched to 960 by 540 at the origin.
		batch.begin();
		batch.draw(this.backgroundAnimation.getKeyFrame(stateTime), 0, 0, 960f, 540f);
		batch.end();
	}

	@Override
	public final ChatListCallback getLoginStage() {
		return itemListView;
	}

	protected abstract void layoutSlots(TextureAtlas mainAtlas, TextureAtlas classAtlas, TextureAtlas iconsAtlas,
			TextureAtlas itemPtsAtlas);

	@Override
	public final void drawDownSurface(final Stage stage, float SCREEN_WIDTH) {
		Image image = new Image(skin.getDrawable("down_surface"));
		stage.addActor(image);
		// Height is width times the value regionAspectRatio returns, e.g. 0.25 with width 960
		// gives a strip 240 high at the bottom.
		image.setBounds(0, 0, SCREEN_WIDTH, BattleEffects.regionAspectRatio("down_surface", skin) * SCREEN_WIDTH);
	}

	@Override
	public final void addSkinRegions(Skin skin, TextureAtlas background) {
		// findRegions(...).get(0) takes the first region of that name and fails if there is none,
		// whereas findRegion below returns null for a missing name.
		skin.add("textfieldback", background.findRegions("login02off").get(0), TextureRegion.class);
		skin.add("textfieldbackon", background.findRegions("login02on").get(0), TextureRegion.class);

		skin.add("cursortextfield", background.findRegions("cursortextfield").get(0), TextureRegion.class);
		skin.add("selection", background.findRegions("selection").get(0), TextureRegion.class);

		skin.add("ButtonLoginOn", background.findRegions("login03on").get(0), TextureRegion.class);
		skin.add("ButtonLoginOff", background.findRegions("login03off").get(0), TextureRegion.class);
		skin.add("ButtonLoginDown", background.findRegions("login04").get(0), TextureRegion.class);
		skin.add("ButtonGuestOn", background.findRegions("pclogin03").get(0), TextureRegion.class);
		skin.add("ButtonGuestOff", background.findRegions("pclogin03_on").get(0), TextureRegion.class);
		skin.add("ButtonGuestDown", background.findRegions("pclogin03_corsed").get(0), TextureRegion.class);
		skin.add("IconSettingsUp", background.findRegions("iconsetting_off").get(0), TextureRegion.class);
		skin.add("IconSettingsOver", background.findRegions("iconsetting_on").get(0), TextureRegion.class);
		skin.add("IconSettingsDown", background.findRegions("iconsetting_presed").get(0), TextureRegion.class);
		skin.add("ServerLabel", background.findRegions("pclogin04").get(0), TextureRegion.class);
		skin.add("ServerLabelInternal", background.findRegions("pclogin05").get(0), TextureRegion.class);
		skin.add("ServerButtonUp", background.findRegions("loginserveroff03").get(0), TextureRegion.class);
		skin.add("ServerButtonOver", background.findRegions("loginserveron03").get(0), TextureRegion.class);
		skin.add("ServerButtonDown", background.findRegions("loginserverpresed03").get(0), TextureRegion.class);
		skin.add("ServerLabelName", background.findRegions("servername").get(0), TextureRegion.class);
		skin.add("ServerLabelLatency", background.findRegions("latency").get(0), TextureRegion.class);
		skin.add("ServerLabelPlayers", background.findRegions("players").get(0), TextureRegion.class);
		skin.add("FacebookOn", background.findRegion("facebookon"), TextureRegion.class);
		skin.add("FacebookOff", background.findRegion("facebookoff"), TextureRegion.class);
		skin.add("RedditOn", background.findRegion("redditon"), TextureRegion.class);
		skin.add("RedditOff", background.findRegion("redditoff"), TextureRegion.class);
		skin.add("TwitterOn", background.findRegion("twitteron"), TextureRegion.class);
		skin.add("TwitterOff", background.findRegion("twitteroff"), TextureRegion.class);
		skin.add("logo", background.findRegion("logo"), TextureRegion.class);
		// The subclass hook runs after the fixed entries, so it can add regions or replace one by
		// reusing its name.
		addExtraRegions(skin, background);
	}

	@Override
	public final void setGame(LittleWarGame game) {

		this.game = game;

		// A fresh Skin on each call; every widget built below shares this instance.
		skin = new Skin();

		textureLoader = new BaseSkinInitializer(skin);
		barLayout = new BarLayout(skin);

		statsPanel = new StatsPanel(this.skin);

		chatWidgetFactory = new ChatWidgetFactory(this.skin);

		messagePopupShower = new MessagePopup(this.skin);
		twoLinePopupShower = new OkPopup(this.skin);

		chatView = new PvpController(this.skin);
		barView = new BattleOverlay(this.skin);
		actorPanel = new RankListPanel(this.skin);
		chatLayout = new DailyRewardPanel(this.skin);

		clickablePanel = new SettingsMenu(this.skin);

		// These listeners are only constructed here; their initialize must still run before
		// showItem.
		listScreen = new ListScreen(this.skin);
		screenListener = new ChapterSelectScreen(this.skin);
		progressScreen = new ProgressScreen(this.skin);

		itemListView = new ItemListView(this.skin);
		chatPopup = new MinimapWidget(this.skin);

		chatSink = new MessageFeed();

		new PlaceholderPanel(this.skin);

		// Runs last, once the skin and every widget field exist.
		this.onSkinCreated();
	}

	protected abstract void onLoadComplete();

	protected abstract void onSkinCreated();

	@Override
	public final void loadLoginAtlases() {
		// onLoadComplete runs right after these loads are queued, before the asset manager has
		// finished them.
		game.assets.load("ui/uilogin.atlas", TextureAtlas.class);
		game.assets.load("ui/uiloginfonts.atlas", TextureAtlas.class);
		game.assets.load("ui/uicharacterselection.atlas", TextureAtlas.class);
		game.assets.load("ui/uiloginselect.atlas", TextureAtlas.class);
		game.assets.load("ui/uiloginanimation.atlas", TextureAtlas.class);

		onLoadComplete();
	}

	@Override
	public final void loadMusicAndSounds() {
		// Only queued here; nothing in this class fetches or plays them.
		game.assets.load("music/menu.mp3", Music.class);
		game.assets.load("sounds/menu/selectSoft.wav", Sound.class);
		game.assets.load("sounds/menu/clickSoft.wav", Sound.class);
		game.assets.load("sounds/menu/clickHard.wav", Sound.class);
	}

	@Override
	public final void unloadLoginAtlases() {
		// Releases four of the five atlases queued by loadLoginAtlases; uiloginfonts stays loaded.
		// onCreate runs afterwards.
		game.assets.unload("ui/uilogin.atlas");
		game.assets.unload("ui/uicharacterselection.atlas");
		game.assets.unload("ui/uiloginselect.atlas");
		game.assets.unload("ui/uiloginanimation.atlas");
		this.onCreate();
	}

	@Override
	public final void disposeMusic() {
		MusicManagerMenuLogin.getInstance().dispose();
	}

	@Override
	public final TextureAtlas getBackgroundAtlas() {
		return backgroundAtlas;
	}

	@Override
	public final TextureAtlas getItemsSmallAtlas() {
		return itemsSmallAtlas;
	}

	@Override
	public final TextureAtlas getMainAtlas() {
		return this.mainAtlas;
	}

	// Creates the looping background animation from the jungle regions
	@Override
	public final void createBackgroundAnimation() {
		// Frames are all regions named jungle; at 0.03 s each, 30 frames loop every 0.9 s, and
		// stateTime 1.0 shows frame 33 mod 30, i.e. frame 3.
		Array<TextureAtlas.AtlasRegion> backgroundAnimationList = jungleAtlas.findRegions("jungle");
		backgroundAnimation = new Animation(0.03f, backgroundAnimationList);
		backgroundAnimation.setPlayMode(Animation.PlayMode.LOOP);
	}

	@Override
	public final void disposeAtlases() {
		// dispose atlases
		skin.dispose();
		// The skin goes first; only the three atlases kept in private fields are disposed here,
		// and the other atlas fields are left untouched.
		classAtlas.dispose();
		itemPtsAtlas.dispose();
		mainAtlas.dispose();
	}

	@Override
	public final void loadResources() {
		// Each get needs its atlas fully loaded, or the asset manager throws; the paths come from
		// the latest loadAtlases call.
		mainAtlas = game.assets.get(generalAtlasPath, TextureAtlas.class);
		inventoryAtlas = game.assets.get(inventoryAtlasPath, TextureAtlas.class);
		menuAtlas = game.assets.get(menuAtlasPath, TextureAtlas.class);
		popupAtlas = game.assets.get(popupAtlasPath, TextureAtlas.class);
		popupsAtlas = game.assets.get(popupsAtlasPath, TextureAtlas.class);
		statsAtlas = game.assets.get(statsAtlasPath, TextureAtlas.class);
		claimAtlas = game.assets.get(claimAtlasPath, TextureAtlas.class);
		pvpAtlas = game.assets.get(pvpAtlasPath, TextureAtlas.class);
		rankListAtlas = game.assets.get(rankListAtlasPath, TextureAtlas.class);
		classAtlas = game.assets.get(classAtlasPath, TextureAtlas.class);
		itemPtsAtlas = game.assets.get(itemPtsAtlasPath, TextureAtlas.class);
		backgroundAtlas = GameFonts.getInstance().getAtlas();
		minimapAtlas = game.assets.get(minimapsAtlasPath, TextureAtlas.class);
		itemsSmallAtlas = game.assets.get("items/items_small.atlas", TextureAtlas.class);
		game.assets.get("items/items_large.atlas", TextureAtlas.class);
		itemsLargeAtlas = game.assets.get("items/items_large.atlas", TextureAtlas.class);
		coinsAtlas = game.assets.get(coinsAtlasPath, TextureAtlas.class);
	}

	@Override
	public final void buildUi() {
		// Needs loadResources first; the atlases go in this fixed order to the loader built in
		// setGame.
		textureLoader.loadTextures(mainAtlas, inventoryAtlas, menuAtlas, popupAtlas, popupsAtlas, statsAtlas,
				claimAtlas, pvpAtlas, rankListAtlas, classAtlas, minimapAtlas, itemsLargeAtlas, itemPtsAtlas,
				coinsAtlas);

		// backgroundAtlas fills the iconsAtlas parameter.
		layoutSlots(mainAtlas, classAtlas, backgroundAtlas, itemPtsAtlas);
	}

	protected abstract void addExtraRegions(Skin skin, TextureAtlas background2);

	@Override
	public final BarLayout getInputHandler() {
		return barLayout;
	}

	@Override
	public final StatsPanel getButtonGroup() {
		return statsPanel;
	}

	@Override
	public final ChatView getPanel() {
		return chatView;
	}

	@Override
	public final BarView getToolbar() {
		return barView;
	}

	@Override
	public final ActorPanel getDialog() {
		return actorPanel;
	}

	@Override
	public final ChatLayout getFooter() {
		return chatLayout;
	}

	@Override
	public final ChatControls getAnimations() {
		return chatControls;
	}

	@Override
	public final ChatScreen getEffects() {
		return chatScreen;
	}

	@Override
	public final ClickableActorPanel getCursor() {
		return clickablePanel;
	}

	@Override
	public final ChatWidgetFactory getTooltip() {
		return chatWidgetFactory;
	}

	@Override
	public final TwoLineMessagePopupShower getSounds() {
		return twoLinePopupShower;
	}

	@Override
	public final ChatPopup getMenu() {
		return chatPopup;
	}
}
