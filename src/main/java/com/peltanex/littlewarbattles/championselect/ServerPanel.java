package com.peltanex.littlewarbattles.championselect;

import static app.battle.BattleEffects.regionAspectRatio;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

/**
 * This panel holds the server name and the settings
 * button and handles layout and clicks.
 */
final class ServerPanel extends Table {
	
	private float aspect;
	private float settingsAspect;
	private float x;
	private float y;
	private float width;
	private float height;
	private LoginScreen screen;
	
	private Label serverNameLabel;
	private Label playerCountLabel;
	private Button settingsButton;
	private Label backgroundLabel;

	/**
	 * Constructor acquires resources using skin.
	 * 
	 * @param screen the login screen
	 * @param skin the skin to use
	 */
	public ServerPanel(LoginScreen screen, final Skin skin) {
		this.screen = screen;
		// The panel height is its width times this ratio, taken from the background region.
		background(skin.getDrawable("ServerLabel"));
		aspect = regionAspectRatio("ServerLabel", skin);
		Button.ButtonStyle settingsStyle = new Button.ButtonStyle();
		settingsStyle.up = skin.getDrawable("IconSettingsUp");
		settingsStyle.down = skin.getDrawable("IconSettingsDown");
		settingsStyle.over = skin.getDrawable("IconSettingsOver");
		settingsAspect = regionAspectRatio("IconSettingsUp", skin);
		settingsButton = new Button(settingsStyle);
		Label.LabelStyle nameStyle = new Label.LabelStyle();
		nameStyle.font = screen.smallFont;
		nameStyle.fontColor = Color.GREEN;
		serverNameLabel = new Label(Translations.getInstance().translate(Message.ChooseAServer), nameStyle);
		playerCountLabel = new Label("0/100", nameStyle);
		
		
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = screen.smallFont;
		labelStyle.background = skin.getDrawable("ServerLabelInternal");
		backgroundLabel = new Label("", labelStyle);
	}
	

	/**
	 * Retrieves the server name.
	 * @return the server name
	 */
	public String getServerName() {
		return serverNameLabel.getText().toString();
	}
	
	/**
	 * Lays out the panel directly below the given login image.
	 * @param loginImage the login image to align with
	 */
	public void layoutFrom(Image loginImage) {
		x = loginImage.getX();
		width = loginImage.getWidth();
		height = aspect * width;
		y = loginImage.getY() - height;
		setBounds(x, y, width, height);
		

		// The children are added on every layout call; scene2d moves an actor that already has
		// this parent rather than adding it twice.
		addActor(backgroundLabel);
		float backgroundPaddingTop = 0.31f;
		float backgroundY = backgroundPaddingTop * height;
		float backgroundHeightRelative = 0.4f;
		float backgroundHeight = backgroundHeightRelative * height;
		float textWidthRelative = 0.9f;
		float backgroundWidth = textWidthRelative * width;
		backgroundLabel.setBounds(0, backgroundY, backgroundWidth, backgroundHeight);

		//The settings button, centred on the left edge of the table
		addActor(settingsButton);
		float settingsButtonHeightRelative = 0.7f;
		float settingsButtonHeight = settingsButtonHeightRelative * height;
		// This divides by the ratio, while the panel height multiplies by its own ratio, so the
		// two must come from regions of the same kind.
		float settingsButtonWidth = settingsButtonHeight / settingsAspect;
		float settingsButtonXRelative = -0.50f;
		float settingsButtonYRelative = 0.65f;
		// A factor of -0.5 places half the button left of the panel, centring it on the panel's
		// left edge.
		float settingsX = settingsButtonXRelative * settingsButtonWidth;
		// The button sits 65 percent of the way up the free vertical space; at height 100 with a
		// 70 high button, y is 19.5.
		float settingsY = settingsButtonYRelative * (height - settingsButtonHeight);
		settingsButton.setBounds(settingsX, settingsY, settingsButtonWidth, settingsButtonHeight);
		
		addActor(serverNameLabel);
		//The server name label
		float nameLeftPaddingRelative = 0.6f;
 
		// The text starts at 60 percent of the button width, so it clears the part of the button
		// that overlaps the panel.
		float textX = nameLeftPaddingRelative * settingsButtonWidth;
		float textWidth = backgroundWidth * 0.975f - textX;
		float textY = backgroundY;
		float textHeight = backgroundHeight;
		serverNameLabel.setBounds(textX, textY, textWidth, textHeight);
		serverNameLabel.setAlignment(Align.left);
		
		//Player count label
		addActor(playerCountLabel);
		// Both labels share the same bounds; one is aligned left and the other right, so they
		// share a single line.
		playerCountLabel.setBounds(textX, textY, textWidth, textHeight);
		playerCountLabel.setAlignment(Align.right);
	}

	/**
	 * Adds a listener for clicks to the settings button.
	 * @param listener the listener to add
	 */
	public void addSettingsListener(ClickListener listener) {
		settingsButton.addListener(listener);
	}
	
	/**
	 * Sets the server name.
	 * @param name the name of the server
	 */
	public void setServerName(String name) {
		serverNameLabel.setText(name);
		updateColor();				
	}
	
	/**
	 * Colours the server name green when the server is available, red otherwise.
	 */
	public void updateColor() {
		// The server is looked up by the displayed text, so this needs that name to be in the
		// list.
		if (screen.serverManager.findServer(serverNameLabel.getText().toString()).isActive()) {
		    // The colour is changed on the shared style object, so the player count label, which
		    // uses the same style, changes colour too.
		    serverNameLabel.getStyle().fontColor = Color.GREEN;
		} else {
		    serverNameLabel.getStyle().fontColor = Color.RED;
		}
	}

	/**
	 * Shows the player count and the player limit of the displayed server as count/limit.
	 */
	public void updatePlayerCount() {
		int count = screen.serverManager.findServer(serverNameLabel.getText().toString()).getCount();
		int limit = screen.serverManager.findServer(serverNameLabel.getText().toString()).getMaxCount();
		playerCountLabel.setText(count + "/" + limit);
	}
}
