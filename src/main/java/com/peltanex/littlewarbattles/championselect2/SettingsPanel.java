/*
 * Builds the settings window: a table with a background image holding eight rows, each a
 * translated label beside a SettingsButton. From top to bottom the rows are fullscreen,
 * interpolation, outline, music, sounds, chat sounds, logout and exit. The five preference rows
 * start checked from the shared preferences file and get a listener that rewrites that preference
 * on click. Fullscreen acts on the window directly and only on desktop. Logout and exit receive
 * listeners later through addLogoutListener and addExitListener. All positions are fractions of
 * the panel size, which itself derives from the screen size, so the layout scales with the stage.
 */
package com.peltanex.littlewarbattles.championselect2;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.util.ObjectCallback;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

final class SettingsPanel extends Table {

	private float posY;
	private float panelHeight;
	private float panelWidth;
	private float posX;
	private float aspectRatio;
	private Label musicLabel;
	private Label soundLabel;
	private Label chatSoundLabel;
	private Label logoutLabel;
	private Label exitLabel;
	private Label outlineLabel;
	private Label interpolationLabel;
	private Label fullscreenLabel;
	private SettingsButton musicButton;
	private SettingsButton soundButton;
	private SettingsButton chatSoundButton;
	private SettingsButton interpolationButton;
	private SettingsButton outlineButton;
	private SettingsButton fullscreenButton;
	private SettingsButton logoutButton;
	private SettingsButton exitButton;
	

	public SettingsPanel(Skin skin, float screenWidth, float screenHeight, ObjectCallback toggleFade) {

		background(skin.getDrawable("menu"));
		// This is the ratio of the menu background region, used below to derive the panel width
		// from its height.
		aspectRatio = BattleEffects.regionAspectRatio("menu", skin);


		LabelStyle ls1 = new LabelStyle();
		ls1.font = GameFonts.getInstance().plainFont7;
		ls1.fontColor = Color.WHITE;

		musicLabel = new Label(Translations.getInstance().translate(Message.Music), ls1);
		soundLabel = new Label(Translations.getInstance().translate(Message.Sounds), ls1);
		chatSoundLabel = new Label(Translations.getInstance().translate(Message.ChatSounds), ls1);
		logoutLabel = new Label(Translations.getInstance().translate(Message.LogOut), ls1);
		exitLabel = new Label(Translations.getInstance().translate(Message.Exit), ls1);
		outlineLabel = new Label(Translations.getInstance().translate(Message.Outline), ls1);
		interpolationLabel = new Label(Translations.getInstance().translate(Message.Interpolate), ls1);
		fullscreenLabel = new Label(Translations.getInstance().translate(Message.FullScreen), ls1);

		// These defaults must match the ones in the listeners. A click toggles the button's
		// checked state while the listener flips the stored value separately, so both must start
		// from the same value to stay in step.
		Preferences prefs = Gdx.app.getPreferences("littlewaronline");
		
		boolean musicEnabled = prefs.getBoolean("musicEnabled", true);
		boolean soundEnabled = prefs.getBoolean("soundEnabled", true);
		boolean chatSoundEnabled = prefs.getBoolean("chatSoundEnabled", true);
		boolean outlineEnabled = prefs.getBoolean("outlineEnabled", true);
		// Interpolation has no fixed default and falls back to the current CharacterFactory
		// setting, as InterpolationToggleListener does.
		boolean interpolationEnabled = prefs.getBoolean("interpolationEnabled", CharacterFactory.getInstance().isInterpolationEnabled());
		
		musicButton = new SettingsButton(skin);
		musicButton.setChecked(musicEnabled);
		
		soundButton = new SettingsButton(skin);
		soundButton.setChecked(soundEnabled);

		chatSoundButton = new SettingsButton(skin);
		chatSoundButton.setChecked(chatSoundEnabled);

		interpolationButton =  new SettingsButton(skin);
		interpolationButton.setChecked(interpolationEnabled);

		outlineButton =  new SettingsButton(skin);
		outlineButton.setChecked(outlineEnabled);
		
		musicButton.addListener(new MusicToggleListener(this));
		soundButton.addListener(new SoundToggleListener(this));
		chatSoundButton.addListener(new ChatSoundToggleListener(this));
		interpolationButton.addListener(new InterpolationToggleListener(this));
		// toggleFade is handed to the outline listener, which calls it with the new outline state
		// after each click.
		outlineButton.addListener(new OutlineToggleListener(this, toggleFade));

		fullscreenButton =  new SettingsButton(skin);

		// Outside desktop the fullscreen row is shown greyed out, accepts no touches and has no
		// listener, so it does nothing. Its checked state is never set from preferences in either
		// case.
		if (Gdx.app.getType() != ApplicationType.Desktop) {
			fullscreenButton.setDisabled(true);
			fullscreenButton.setTouchable(Touchable.disabled);
			fullscreenLabel.setColor(Color.GRAY);
		} else {
			fullscreenButton.addListener(new FullscreenToggleListener(this));
		}
		
		// Logout and exit get no listener here. SettingsMenu attaches them after construction
		// through addLogoutListener and addExitListener.
		logoutButton = new SettingsButton(skin);
		exitButton = new SettingsButton(skin);

		// Panel height is a fixed fraction of screen height, sitting above a fixed bottom margin.
		// With a screenHeight of 800, posY is 182 and panelHeight 579, so the top reaches 761. The
		// width follows from the background ratio, and the panel is centred horizontally.
		posY = 0.22750f * screenHeight;
		panelHeight = 0.72375f * screenHeight;
		panelWidth = panelHeight / aspectRatio;
		posX = 0.5f * (screenWidth - panelWidth);

		setBounds(posX, posY, panelWidth, panelHeight);

		addActor(musicLabel);
		addActor(soundLabel);
		addActor(chatSoundLabel);
		addActor(logoutLabel);
		addActor(exitLabel);
		addActor(outlineLabel);
		addActor(interpolationLabel);
		addActor(fullscreenLabel);
		addActor(musicButton);
		addActor(soundButton);
		addActor(chatSoundButton);
		addActor(logoutButton);
		addActor(exitButton);
		addActor(outlineButton);
		addActor(interpolationButton);
		addActor(fullscreenButton);

		// Row geometry is expressed as fractions of the panel size. Labels start near the left
		// edge and buttons at about 61% of the width. Rows are spaced posYdiff apart, counting
		// upward from the exit row at index 0 to fullscreen at index 7.
		float posXText = panelWidth * 0.11876485f;
		float boxWidthText = panelWidth * 0.48218527f;
		float boxHeightText = panelHeight * 0.05891016f;
		// Every button shares one width, derived from the row height and the button drawable's
		// ratio.
		float buttonWidth = boxHeightText / soundButton.getBaseWidth();
		float posXButton = panelWidth * 0.60807604f;
		float posYdiff = panelHeight * 0.07363770f;
		float posYText = panelHeight * 0.08836524f;
		// Buttons sit a little lower than labels (0.0810 against 0.0884 of the height). With a
		// panelHeight of 579, posYdiff is about 42.6 and a row is about 34.1 tall. That puts the
		// exit label at y ≈ 51.2 and the fullscreen label at 51.2 + 7 × 42.6 ≈ 349.6.
		float posYButton = panelHeight * 0.081001475f;

		// A row's multiplier sets its vertical slot, and a label and its button must use the same
		// multiplier to stay aligned.
		fullscreenLabel.setBounds(posXText, posYText + (7 * posYdiff), boxWidthText, boxHeightText);
		interpolationLabel.setBounds(posXText, posYText + (6 * posYdiff), boxWidthText, boxHeightText);
		outlineLabel.setBounds(posXText, posYText + (5 * posYdiff), boxWidthText, boxHeightText);
		musicLabel.setBounds(posXText, posYText + (4 * posYdiff), boxWidthText, boxHeightText);
		soundLabel.setBounds(posXText, posYText + (3 * posYdiff), boxWidthText, boxHeightText);
		chatSoundLabel.setBounds(posXText, posYText + (2 * posYdiff), boxWidthText, boxHeightText);
		logoutLabel.setBounds(posXText, posYText + (posYdiff), boxWidthText, boxHeightText);
		exitLabel.setBounds(posXText, posYText, boxWidthText, boxHeightText);

		// Buttons reuse the label row steps but start from posYButton and use the shared
		// buttonWidth instead of the text box width.
		fullscreenButton.setBounds(posXButton, posYButton + (7 * posYdiff), buttonWidth, boxHeightText);
		interpolationButton.setBounds(posXButton, posYButton + (6 * posYdiff), buttonWidth, boxHeightText);
		outlineButton.setBounds(posXButton, posYButton + (5 * posYdiff), buttonWidth, boxHeightText);
		musicButton.setBounds(posXButton, posYButton + (4 * posYdiff), buttonWidth, boxHeightText);
		soundButton.setBounds(posXButton, posYButton + (3 * posYdiff), buttonWidth, boxHeightText);
		chatSoundButton.setBounds(posXButton, posYButton + (2 * posYdiff), buttonWidth, boxHeightText);
		logoutButton.setBounds(posXButton, posYButton + (posYdiff), buttonWidth, boxHeightText);
		exitButton.setBounds(posXButton, posYButton, buttonWidth, boxHeightText);
	}
	
	/**
	 * This adds a listener rather than replacing one, so several exit listeners can be attached.
	 */
	public final void addExitListener(ClickListener clickListener) {
		exitButton.addListener(clickListener);
	}
	
	/**
	 * Like addExitListener, this adds to whatever listeners the logout button already has.
	 */
	public final void addLogoutListener(ClickListener clickListener) {
		logoutButton.addListener(clickListener);
	}
}
