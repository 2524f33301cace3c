package com.peltanex.littlewarbattles.championselect;

import static app.battle.BattleEffects.regionAspectRatio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.peltanex.littlewarbattles.championselect.base.AtlasMessagePopup;
import com.peltanex.littlewarbattles.championselect.base.MessagePopup;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;
import com.peltanex.littlewarbattles.battlehud.MessagePopup2;

/**
 * This class draws the login screen.
 * 
 */
public final class LoginScreen extends BaseScreen
{

	// ------------------------------------------------------------------------
	// CONSTANTS
	// ------------------------------------------------------------------------
	
	// The translation is looked up once when the class is loaded.
	static {
		Translations.getInstance().translate(Message.EmptyUser);
	}
	
	/** Reference to the main game. */
	com.peltanex.littlewarbattles.game.LoginScreen loginGame;
	
	/** The bitmap font. */
	BitmapFont smallFont;
	/** The login bitmap font. */
	private BitmapFont loginFont;
	/** The root table. */
	private Table root;
	/** The root table for social buttons. */
	private Table socialButtons;
	/** The skin. */
	private Skin skin;
	
	/** The main menu atlas. */
	private TextureAtlas mainAtlas;
	/** The general menu atlas. */
	private TextureAtlas menuAtlas;
	

	private Label versionLabel;
	
	
	/** Image indicating the login section. */
	private Image loginImage;
	/** The button to login in as guest. */
	Button guestButton;
	/** The image for the logo. */
	private Image logoImage;
	/** The server management panel. */
	ServerListPanel serverManager;
	
	/** The server name and menu button panel thing. */
	ServerPanel serverPanel;
	
	/** The hidden text field holding the last server address. */
	private TextField serverField;
	/** The name of the last used server. */
	private String serverAddress;
	
	/** The listener for the login button. */
	private EventListener guestListener;
	
	/**
	 * The constructor setting up the screen.
	 * @param loginGame the main game
	 * @param mainAtlas the atlas to use
	 * @param menuAtlas the menu atlas to use
	 */
	public LoginScreen(
			final com.peltanex.littlewarbattles.game.LoginScreen loginGame,
			final TextureAtlas mainAtlas,
			final TextureAtlas menuAtlas) {
		super(loginGame, mainAtlas, menuAtlas);
		this.loginGame = loginGame;
		
		// This local skin holds only the popup regions and their sizes for the loading popup; it
		// is not the skin field that init fills.
		Skin skin = new Skin();
		skin.add("menuDark", this.menuAtlas.findRegion("menuDark"), TextureRegion.class);
		
		skin.add("popup01", mainAtlas.findRegion("popup01"), TextureRegion.class);
		// The region's pixel width and height are stored as Integer entries under the region name
		// plus W or H, so the popup can size itself from the skin alone.
		skin.add("popup01W", mainAtlas.findRegion("popup01").getRegionWidth(), Integer.class);
		skin.add("popup01H", mainAtlas.findRegion("popup01").getRegionHeight(), Integer.class);
		
		skin.add("iconcancel_presed", mainAtlas.findRegion("iconcancel_presed"), TextureRegion.class);
		skin.add("iconcancel_on", mainAtlas.findRegion("iconcancel_on"), TextureRegion.class);
		skin.add("iconcancel_off", mainAtlas.findRegion("iconcancel_off"), TextureRegion.class);
		skin.add("iconcancel_offW", mainAtlas.findRegion("iconcancel_off").getRegionWidth(),Integer.class);
		skin.add("iconcancel_offH", mainAtlas.findRegion("iconcancel_off").getRegionHeight(),Integer.class);
		
		
		MessagePopup2 popup = new MessagePopup2(skin);
		LoadingPopUpManager.getInstance().setStageAndOrigin(stage, width, height);
		// loginFont is only created in init, so this passes whatever value the field holds when
		// the constructor runs.
		LoadingPopUpManager.getInstance().setAtlases(this.mainAtlas, loginGame.getLoginAtlas(), loginFont);
		LoadingPopUpManager.getInstance().setListener(popup);
	}
	
	// ------------------------------------------------------------------------
	// METHODS - PRIVATE
	// ------------------------------------------------------------------------
	
	/**
	 * Adds social network logos to social network table.
	 * @param name name of social network to use for loading images
	 * @param url the url to open when clicked
	 * @param skin the skin to use
	 */
	private void addSocialButton(String name, String url, final Skin skin) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.up = skin.getDrawable(name + "Off");
		style.over = skin.getDrawable(name + "On");

		float aspectRatio = regionAspectRatio(name + "On", skin);
		Button button = new Button(style);
		button.addListener(new OpenUrlListener(this, url));
		// Each social button takes two thirds of the table height; its width follows from the
		// region's aspect ratio.
		float buttonHeightRelative = 2f/3f;
		float buttonHeight = buttonHeightRelative * socialButtons.getHeight();
		float buttonWidth = buttonHeight / aspectRatio;
		// The spare width is split over three buttons, half on each side of every button. For
		// example, a 300 wide table with 60 wide buttons gives pad 40, so 20 on each side.
		float pad = (socialButtons.getWidth() - 3f * buttonWidth) / 3f;
		// Top and bottom padding reuse the horizontal gap, so a narrow table can push the row past
		// the table height.
		socialButtons.add(button).width(buttonWidth).height(buttonHeight).padLeft(pad * 0.5f).padRight(pad * 0.5f).padTop(pad).padBottom(pad);
	}

	@Override
	protected MessagePopup createPage() {
		return new AtlasMessagePopup(loginGame, mainAtlas, stage, width, height, loginFont);
	}
	
	@Override
	public void showMessage(int code, String message) {
		// Any loading popup is hidden first so the message is not covered by it.
		LoadingPopUpManager.getInstance().hide();
		page.showMessage(code, message);
	}
	
	
	// ------------------------------------------------------------------------
	// METHODS - PUBLIC
	// ------------------------------------------------------------------------

	/**
	 * Sets the server name shown in the server panel.
	 * @param name The server name.
	 */
	public void setServerName(String name) {
		serverPanel.setServerName(name);
	}
	
	@Override
	protected void loadAtlases(TextureAtlas... atlases) {
		// The atlases are read by position: the first is the main atlas, the second the menu
		// atlas.
		this.mainAtlas = atlases[0];
		this.menuAtlas = atlases[1];
	}

	@Override
	protected void init() {
		loginFont = new BitmapFont(Gdx.files.internal("fnt/login-font.fnt"), menuAtlas.findRegion("login-font"));
		// The layout is tuned for 1366 by 768. Taking the smaller of the two ratios keeps text
		// inside the screen on both wide and tall displays; at 1920 by 1080 both ratios come to
		// about 1.41.
		float scaleX = width / 1366f;
		float scaleY = height / 768f;
		float scale = Math.min(scaleX, scaleY);
		loginFont.getData().setScale(1.2f * scale);

		// A second font object is loaded from the same files so that it can carry its own scale,
		// independent of loginFont.
		smallFont = new BitmapFont(Gdx.files.internal("fnt/login-font.fnt"), menuAtlas.findRegion("login-font"));
		smallFont.getData().setScale(scale * 0.92f);
		root = new Table();
		root.setFillParent(true);
		
		skin = new Skin();
		game.getUiManager().addSkinRegions(skin, mainAtlas);
		
		//Login header image
		loginImage = new Image(skin.getDrawable("MenuLogin"));
		stage.addActor(loginImage);
		
		//Login as guest button
		Button.ButtonStyle loginButtonStyle = new Button.ButtonStyle();
		loginButtonStyle.up = skin.getDrawable("ButtonGuestOff");
		loginButtonStyle.over = skin.getDrawable("ButtonGuestOn");
		loginButtonStyle.down = skin.getDrawable("ButtonGuestDown");
		guestButton = new Button(loginButtonStyle);
		stage.addActor(guestButton);
		
		logoImage = new Image(skin.getDrawable("logo"));
		stage.addActor(logoImage);

		TextField.TextFieldStyle serverNameStyle = new TextField.TextFieldStyle();
		serverNameStyle.font = smallFont;
		serverNameStyle.cursor = skin.getDrawable("cursortextfield");
		// This changes the minimum width on the drawable that the skin returns, not on a copy made
		// for this style.
		serverNameStyle.cursor.setMinWidth(4f);
		serverNameStyle.selection = skin.getDrawable("selection");
		serverNameStyle.fontColor = Color.WHITE;
		serverNameStyle.background = skin.getDrawable("textfieldback");
		serverNameStyle.focusedBackground = skin.getDrawable("textfieldbackon");

		// The server list panel must exist before ServerPanel is built, since ServerPanel reads
		// serverManager through the screen.
		serverManager = new ServerListPanel(skin, smallFont, this);
		stage.addActor(serverManager);
		
		serverPanel = new ServerPanel(this, skin);
		stage.addActor(serverPanel);	
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = smallFont;
		labelStyle.fontColor = Color.GOLD;
		String versionNumber = Translations.getInstance().translate(Message.BetaVersion) + ": 2.1";
		versionLabel = new Label(versionNumber, labelStyle);
		stage.addActor(versionLabel);
		
		socialButtons = new Table();
		stage.addActor(socialButtons);
		
		Preferences preferences = Gdx.app.getPreferences("littlewaronline");
		// A stored server that the list does not know is replaced by the first address in the
		// list.
		String lastServer = preferences.getString("lastServer", "game-server.example:7778");
		if (!serverManager.hasAddress(lastServer)) {
			lastServer = serverManager.getFirstAddress();
		}
		// The panel shows the server name, while the hidden field keeps the address it maps to.
		serverAddress = serverManager.getNameByAddress(lastServer);
		
		// The field stays hidden; it only keeps the last server address on the stage.
		serverField = new TextField(lastServer, serverNameStyle);
		serverPanel.setServerName(serverAddress);
		serverField.setVisible(false);
		stage.addActor(serverField);
		
		game.getUiManager().refresh(this);
		addSocialButton("Reddit", "http://forum.example/r/wargame", skin);
		addSocialButton("Facebook", "http://social.example/studio", skin);
		addSocialButton("Twitter", "https://microblog.example/studio", skin);
		
		guestListener = new GuestClickListener(this);
		// On the stage's root, the listener hears keys while no actor has the keyboard focus.
		EnterKeyListener enterKeyListener = new EnterKeyListener(this);
		stage.addListener(enterKeyListener);

		guestButton.addListener(guestListener);
		serverPanel.addSettingsListener(serverManager.getToggleListener());
		// The settings button and the panel's own button share one toggle listener, so either one
		// opens or closes the list.
		serverManager.addButtonListener(serverManager.getToggleListener());
	}

	@Override
	public void load() {
	}

	@Override
	public void unlockInput() {
	}

	/**
	 * Lays out the UI table for the menu screen so buttons
	 * match the background images.
	 */
	public void layoutUi() {
		// The image height is its width times this ratio, so the ratio must be height over width.
		float loginImageAspect = regionAspectRatio("MenuLogin", skin); 
		float windowWidthRelative = 0.3f;
		float loginImageWidth = windowWidthRelative * width;
		float loginImageHeight = loginImageAspect * loginImageWidth;
		// The login image is centred at a quarter of the screen width and 45 percent of the screen
		// height.
		float loginImageX = width * 0.25f - loginImageWidth/2f;
		float loginImageY = 0.45f * height - loginImageHeight/2f;
		loginImage.setBounds(loginImageX, loginImageY, loginImageWidth, loginImageHeight);

		float guestButtonAspect = regionAspectRatio("ButtonGuestOff", skin);
		float guestButtonRelative = 0.7f;
		float guestButtonWidth = guestButtonRelative * loginImageWidth;
		float guestButtonHeight = guestButtonAspect * guestButtonWidth;
		float guestButtonXRelative = 0.5f;
		float guestButtonX = loginImage.getX() + guestButtonXRelative * loginImageWidth - guestButtonWidth/2f;
		// The guest button is centred vertically on the login image and takes 70 percent of its
		// width.
		float guestButtonY = loginImage.getY() + loginImage.getHeight()/2f - guestButtonHeight/2f;
		guestButton.setBounds(guestButtonX, guestButtonY, guestButtonWidth, guestButtonHeight);

		float logoWidth = width / 4f;
		float logoHeight = (logoImage.getPrefHeight() / logoImage.getPrefWidth()) * logoWidth;
		logoImage.setBounds(0.595f * width, height - logoHeight - logoHeight / 12f, logoWidth, logoHeight);
		
		serverManager.layoutPanel(width, height);
		// This must run after the login image bounds are set, since the panel copies its position
		// from the image.
		serverPanel.layoutFrom(loginImage);
		
		
		float buttonHeight = 0.07f * height;
		// The social buttons take a fixed share of the screen, tied to the top edge.
		float socialButtonsWidth = 0.26923078f * width;
		float socialButtonsHeight = 0.18691589f * height;
		float socialButtonsX = width / 32f;
		socialButtons.setBounds(socialButtonsX, height - socialButtonsHeight, socialButtonsWidth, socialButtonsHeight);
		// The version label is right aligned, a thirty-second of the width in from the right edge.
		float versionX = width - width/32f - versionLabel.getWidth();
		float versionY = height/256f;
		versionLabel.setBounds(versionX, versionY, versionLabel.getWidth(), versionLabel.getHeight());

		serverField.setBounds(10, height - buttonHeight, 0.8f * loginImageWidth * 1.5f, buttonHeight);
	}

	/**
	 * Refreshes the colour and the player count of the shown server.
	 */
	public void refreshServerStatus() {
		serverPanel.updateColor();
		serverPanel.updatePlayerCount();
	}

}
