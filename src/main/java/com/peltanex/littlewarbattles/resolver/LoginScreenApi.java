/*
 * Contract for the object behind the login and menu screens: asset queuing, fetching and
 * releasing, skin region setup, background and bottom-strip drawing, and getters for panels,
 * popups and screen listeners. LoginScreenBase implements it, and there setGame must come first,
 * loading is queued before loadResources reads the atlases, and buildUi runs last.
 */
package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.LoginScreen;
import com.peltanex.littlewarbattles.championselect.TouchpadController;
import com.peltanex.littlewarbattles.battlehud.ActorPanel;
import com.peltanex.littlewarbattles.battlehud.BarLayout;
import com.peltanex.littlewarbattles.battlehud.BarView;
import com.peltanex.littlewarbattles.battlehud.ChatControls;
import com.peltanex.littlewarbattles.battlehud.ChatLayout;
import com.peltanex.littlewarbattles.battlehud.ChatListCallback;
import com.peltanex.littlewarbattles.battlehud.ChatOutput;
import com.peltanex.littlewarbattles.battlehud.ChatPopup;
import com.peltanex.littlewarbattles.battlehud.ChatScreen;
import com.peltanex.littlewarbattles.battlehud.ChatSink;
import com.peltanex.littlewarbattles.battlehud.ChatView;
import com.peltanex.littlewarbattles.battlehud.ChatWidgetFactory;
import com.peltanex.littlewarbattles.battlehud.ClickableActorPanel;
import com.peltanex.littlewarbattles.battlehud.SkillPanel;
import com.peltanex.littlewarbattles.battlehud.StatsPanel;
import com.peltanex.littlewarbattles.battlehud.TwoLineMessagePopupShower;

public interface LoginScreenApi {

	ListScreenListener getListScreen();

	/**
	 * Returns the single-index ScreenListener, unlike getListScreen, whose listener takes a price
	 * and a shop id.
	 */
	ScreenListener getListScreenListener();

	ProgressScreenListener getProgressScreen();

	ChatSink getStageDrawer();

	ChatListCallback getLoginStage();

	String getPlatformName();

	void loadAtlas();

	SkillPanel getSkillPanel();

	ChatOutput getStatsPanel();

	TouchpadController createHudActor(float screenWidth, float platformHeight, InputController asset);

	void resize(float viewportWidth2);

	void setPhase(int phase);

	/**
	 * In LoginScreenBase this needs createBackgroundAnimation to have run, or the animation is
	 * null.
	 */
	void drawBackground(SpriteBatch batch, float stateTime);

	void drawDownSurface(Stage stage, float SCREEN_WIDTH);

	void addSkinRegions(Skin skin2, TextureAtlas bg);

	/**
	 * In LoginScreenBase this creates the skin and all widget objects and stores the game whose
	 * asset manager every load method uses, so it must precede them.
	 */
	void setGame(LittleWarGame littleWarGame);

	void refresh(LoginScreen loginScreen);

	void setState(int i);

	/**
	 * Reads atlases the asset manager has finished loading; buildUi uses them, so it comes after.
	 */
	void loadResources();

	TextureAtlas getBackgroundAtlas();

	TextureAtlas getItemsSmallAtlas();

	TextureAtlas getMainAtlas();

	void buildUi();

	BarLayout getInputHandler();

	StatsPanel getButtonGroup();

	ChatView getPanel();

	BarView getToolbar();

	ActorPanel getDialog();

	ChatLayout getFooter();

	ChatControls getAnimations();

	ChatScreen getEffects();

	ClickableActorPanel getCursor();

	ChatWidgetFactory getTooltip();

	TwoLineMessagePopupShower getSounds();

	/**
	 * Pairs with unloadLoginAtlases, which releases four of the five atlases queued here.
	 */
	void loadLoginAtlases();

	void loadMusicAndSounds();

	void unloadLoginAtlases();

	void disposeMusic();

	void createBackgroundAnimation();

	void disposeAtlases();

	ChatPopup getMenu();

}
