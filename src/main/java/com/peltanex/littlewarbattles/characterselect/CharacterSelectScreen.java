/*
 * Drives the character-select screen. loadAtlases stores the three atlases, init builds the font,
 * skin and card list from them, and load creates the AccountPanel from that skin, so the three
 * must run in that order. populateCharacters turns the server's JSON into cards, each with a slot
 * listener keyed by character id, plus a create button. The listeners share this screen's
 * package-visible state: the actionPending guard, the long-press timer and the delete popup with
 * its popupOpen flag. showMessage and unlockInput are how results flow back: the first hides the
 * loading overlay and the second reopens input.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewarbattles.championselect.BaseScreen;
import com.peltanex.littlewarbattles.championselect.LoadingPopUpManager;
import com.peltanex.littlewarbattles.championselect.base.AtlasMessagePopup;
import com.peltanex.littlewarbattles.championselect.base.MessagePopup;
import com.peltanex.littlewarbattles.game.LoginSelectScreen;
import com.peltanex.littlewarbattles.util.Logger2;

public final class CharacterSelectScreen extends BaseScreen{
	private TextureAtlas     buttonAtlas, fontAtlas, iconAtlas;
	private AccountPanel     accountPanel ;
	Table                    popup        ;

	/**
	 * One timer is shared by every card, so starting a press on any card cancels a pending long
	 * press on another.
	 */
	Task                     pressTimer   ;

	CardListPanel            characterList;
	/**
	 * Listeners, AccountPanel and BackClickListener all reach the controller through this field to
	 * select, create, remove characters or log out.
	 */
	LoginSelectScreen        controller   ;
	Skin                     skin         ;
	BitmapFont               font         ;

	private ClickListener    createListener;

	/**
	 * Set by LongPressTask when the delete popup opens and cleared by both popup listeners; while
	 * it is true, CharacterSlotListener.touchUp selects nothing.
	 */
	boolean                  popupOpen    ;
	/**
	 * Guard against a second select or create while a request is in flight. Listeners set it and
	 * only ResetClickGuardTask and unlockInput clear it.
	 */
	boolean                  actionPending = false;

	public CharacterSelectScreen(LoginSelectScreen controller, TextureAtlas buttonAtlas,
		TextureAtlas fontAtlas, TextureAtlas iconAtlas) {
		super(controller, buttonAtlas, fontAtlas, iconAtlas);
		this.controller = controller;
	}

	@Override
	protected final MessagePopup createPage(){
		return new AtlasMessagePopup(controller, buttonAtlas, stage, width, height, font);
	}

	@Override
	public final void showMessage(int code, String text){
		LoadingPopUpManager.getInstance().hide();
		page.showMessage(code, text);
	}

	/**
	 * The value must hold a players array whose entries carry id, name, classType, level and
	 * mapId; with an empty array, only the create button is added.
	 */
	public final void populateCharacters(JsonValue value){
		Logger2.getInstance().log("Adding character List");
		Logger2.getInstance().log("" + value);
		for (JsonValue jsonValue : value.get("players") ){
			Logger2.getInstance().log("Adding player: " + jsonValue.getString("name"));
			int id = jsonValue.getInt("id");
			String playername = jsonValue.getString("name");
			int playerClass = jsonValue.getInt("classType");
			int playerLevel = jsonValue.getInt("level");
			int mapId = jsonValue.getInt("mapId");

			CharacterCard card = new CharacterCard(id, playername,
				playerClass, playerLevel, skin, mapId, width, height, font);
			characterList.addSelectableCard(card);
			// The listener receives the character id, not the card's position, and later passes it
			// to chooseCharacter and removeCharacter.
			card.addListener(new CharacterSlotListener(this, id));
		}

		// A single listener instance serves both the create card and the add button, so both
		// respect the same actionPending guard.
		createListener = new CreateClickListener(this);
		CreateCharacterButton createCharacterButton =
			new CreateCharacterButton(skin, width, height, font);
		createCharacterButton.addListener(createListener);

		// The create card is appended after every character card, so it always ends the list.
		characterList.addCard(createCharacterButton);

		characterList.addAddButton(createListener);
	}

	public final void setAccountName(String name){
		accountPanel.setAccountName(name);
	}

	@Override
	protected final void loadAtlases(TextureAtlas ... atlases) {
		buttonAtlas = atlases[0];
		fontAtlas = atlases[1];
		iconAtlas = atlases[2];
	}

	@Override
	protected final void init() {
		font =
			new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"), fontAtlas.findRegion("menuDark"));
		// Linear filtering keeps the glyphs smooth when labels are scaled, for example by
		// fitLabelScale in AccountPanel.
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		skin = new Skin();
		skin.add("login03on", buttonAtlas.findRegion("login03on"), TextureRegion.class);
		skin.add("login03off", buttonAtlas.findRegion("login03off"), TextureRegion.class);
		skin.add("login04", buttonAtlas.findRegion("login04"), TextureRegion.class);
		// Stored as Integer so layout code can read the pixel size back from the skin without the
		// atlas.
		skin.add("login03W", buttonAtlas.findRegion("login03on").getRegionWidth(), Integer.class);
		skin.add("login03H", buttonAtlas.findRegion("login03on").getRegionHeight() , Integer.class);

		skin.add("iconsetting_off", buttonAtlas.findRegion("iconsetting_off"), TextureRegion.class);
		skin.add("iconsetting_on", buttonAtlas.findRegion("iconsetting_on"), TextureRegion.class);
		skin.add("iconsetting_presed", buttonAtlas.findRegion("iconsetting_presed"), TextureRegion.class);
		skin.add("cancel_off", buttonAtlas.findRegion("cancel_off"), TextureRegion.class);
		skin.add("cancel_on", buttonAtlas.findRegion("cancel_on"), TextureRegion.class);
		skin.add("scrollbar", iconAtlas.findRegion("barrascroll"), TextureRegion.class);
		skin.add("scrollbarknob", iconAtlas.findRegion("barrascroll02"), TextureRegion.class);

		skin.add("Title", iconAtlas.findRegion("contenedor00"), TextureRegion.class);
		skin.add("Panel", iconAtlas.findRegion("contenedor01"), TextureRegion.class);
		skin.add("ButtonChar", iconAtlas.findRegion("contenedor02"), TextureRegion.class);
		skin.add("ButtonCharOn", iconAtlas.findRegion("contenedor02on"), TextureRegion.class);
		skin.add("ButtonAdd", iconAtlas.findRegion("contenedor03"), TextureRegion.class);
		skin.add("ButtonAddOn", iconAtlas.findRegion("contenedor03on"), TextureRegion.class);
		skin.add("ButtonEnterWorld", iconAtlas.findRegion("contenedor05"), TextureRegion.class);
		skin.add("ButtonBack_presed", buttonAtlas.findRegion("contenedor06_presed"),
			TextureRegion.class);
		skin.add("ButtonBack_on", buttonAtlas.findRegion("contenedor06_on"), TextureRegion.class);
		skin.add("ButtonBack", buttonAtlas.findRegion("contenedor06"), TextureRegion.class);
		// AccountPanel divides these two values to keep the back button's aspect; both come from
		// the first region named contenedor06.
		skin.add("ButtonBackW", buttonAtlas.findRegions("contenedor06").get(0).getRegionWidth(), Integer.class);
		skin.add("ButtonBackH", buttonAtlas.findRegions("contenedor06").get(0).getRegionHeight(), Integer.class);

		skin.add("IconGhost", iconAtlas.findRegion("imagen00"), TextureRegion.class);
		skin.add("IconKnight1", iconAtlas.findRegion("imagen01"), TextureRegion.class);
		skin.add("IconArcher1", iconAtlas.findRegion("imagen02"), TextureRegion.class);
		skin.add("IconPaladin1", iconAtlas.findRegion("imagen03"), TextureRegion.class);
		skin.add("IconWarrior1", iconAtlas.findRegion("imagen04"), TextureRegion.class);
		skin.add("IconLancer1", iconAtlas.findRegion("imagen05"), TextureRegion.class);
		skin.add("IconNecro1", iconAtlas.findRegion("imagen06"), TextureRegion.class);
		skin.add("IconKnight2", iconAtlas.findRegion("imagen07"), TextureRegion.class);
		skin.add("IconArcher2", iconAtlas.findRegion("imagen08"), TextureRegion.class);
		skin.add("IconPaladin2", iconAtlas.findRegion("imagen09"), TextureRegion.class);
		skin.add("IconWarrior2", iconAtlas.findRegion("imagen010"), TextureRegion.class);
		skin.add("IconLancer2", iconAtlas.findRegion("imagen011"), TextureRegion.class);
		skin.add("IconNecro2", iconAtlas.findRegion("imagen012"), TextureRegion.class);
		skin.add("IconKnight3", iconAtlas.findRegion("imagen013"), TextureRegion.class);
		skin.add("IconArcher3", iconAtlas.findRegion("imagen014"), TextureRegion.class);
		skin.add("IconPaladin3", iconAtlas.findRegion("imagen015"), TextureRegion.class);
		skin.add("IconWarrior3", iconAtlas.findRegion("imagen016"), TextureRegion.class);
		skin.add("IconLancer3", iconAtlas.findRegion("imagen017"), TextureRegion.class);
		skin.add("IconNecro3", iconAtlas.findRegion("imagen018"), TextureRegion.class);


		skin.add("reddit", iconAtlas.findRegion("reddit"), TextureRegion.class);
		skin.add("youtube", iconAtlas.findRegion("youtube"), TextureRegion.class);
		skin.add("wiki", iconAtlas.findRegion("wiki"), TextureRegion.class);

		// Created last because it needs the finished skin and font.
		characterList = new CardListPanel(skin, stage, width, height, font);
	}

	@Override
	public final void load() {
		// Needs the skin entries Panel, wiki, youtube, reddit and the ButtonBack set, all of which
		// init registers.
		accountPanel = new AccountPanel(skin, stage, width, height, font, controller, this);
	}

	@Override
	public final void unlockInput() {
		actionPending = false;
	}
}
