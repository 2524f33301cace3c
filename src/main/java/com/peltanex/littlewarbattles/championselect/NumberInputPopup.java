package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldFilter.DigitsOnlyFilter;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import app.battle.BattleEffects;

/**
 * An abstract popup that displays a single opportunity to input a number.  Shows
 * a title, the text field input and a confirmation button.  Clients must
 * implement the interface for the response to the confirmation button and the
 * layout method must be called after the popup is created.
 *
 */
public abstract class NumberInputPopup extends Table {

	/** Ratio of popup graphic's width to height. */
	private float backgroundRatio;
	/** OK / Confirm button. */
	private Button okButton;
	/** Display this message with the user input field. */
	private Label messageLabel;
	/** Button's width to height ratio.  Should match the graphic. */
	private float okButtonRatio;
	/** Numerical input field. */
	private TextField inputField;
	
	/**
	 * Constructor sets up basic graphics.
	 */
	public NumberInputPopup(Skin skin, String title) {
		
		// Used to calculate actual dimensions for border elements given a specified height.
		backgroundRatio = BattleEffects.regionAspectRatio("popup_game", skin);	
		
		// Set background image.
		this.setBackground(skin.getDrawable("popup_game"));		
		
		// Set up the OK Button.
		ButtonStyle style = new ButtonStyle();		
		// These drawable names must exist in the skin or lookup fails when the popup is built.
		style.up = skin.getDrawable("ok_off");
		style.over = skin.getDrawable("ok_on");
		style.down = skin.getDrawable("ok_presed");		
		okButton = new Button(style);
		okButtonRatio = BattleEffects.regionAspectRatio("ok_off", skin);	
		
		// Setup header label.
		LabelStyle labelStyle = new LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);
		messageLabel = new Label(title, labelStyle);
		
		// Setup input text field.
		TextFieldStyle textStyle = new TextFieldStyle();
		textStyle.font = GameFonts.getInstance().titleFont3;
		textStyle.fontColor = Color.WHITE;
		textStyle.cursor = skin.getDrawable("cursortextfield");
		// This sets the minimum width on the drawable taken from the skin, which other users of
		// that drawable may also see.
		textStyle.cursor.setMinWidth(5);
		textStyle.selection = skin.getDrawable("selection");
		textStyle.background = skin.getDrawable("pvp_panel_button_up");
		inputField = new TextField("", textStyle);
		// The filter limits typed characters to digits, so getValue() parses only a digit string
		// or handles the empty case.
		inputField.setTextFieldFilter(new DigitsOnlyFilter());
	}
	
	/**
	 *  Get the current value of the inputField.  Return a default of 0, if the inputField is
	 *  blank.
	 */
	protected int getValue() {
		
		if (this.inputField.getText().length() == 0) {
			return 0;
		}
		// A long digit string outside the int range is clamped to the largest int.
		try {
			return Integer.parseInt(this.inputField.getText());
		} catch (NumberFormatException e) {
			return Integer.MAX_VALUE;
		}
	}
	
	// Activity implemented by client when the user presses the Confirm button or
	// the enter key on the keyboard.
	protected abstract void onConfirm();
	
	/**
	 * Generate the layout, based on the space available.
	 */
	public void layoutPopup(float parentWidth, float parentHeight) {
		
		// Size number relative to width of parent.
		float buttonSize = .05625f * parentWidth;
		
		// Calculate height using ratio of the image for the button.
		float buttonHeight = this.okButtonRatio * buttonSize;
		
		// Calculate width and height of popup from the button size and the ratio of the background graphic.
		float width = 3.5f * buttonSize;
		// Height follows the background graphic's ratio so the popup art is not stretched.
		float height = width * this.backgroundRatio;
		
		// Calculate border between edge of popup and the inner elements from the popup width
		// and the button size.
		float borderSize = ((2.0f / 7.0f) * width) - ((1.0f / 2.0f) * buttonSize);
		
		// Place the popup in the center of the game area.
		this.setBounds((parentWidth - width) * 0.5f, (parentHeight - height) * 0.5f, width, height);
		
		// Place and size the OK button.
		this.addActor(this.okButton);
		// The OK button sits in the bottom-right corner, inset by borderSize from the right and
		// bottom edges.
		this.okButton.setBounds(width - buttonSize - borderSize, borderSize, buttonSize, buttonHeight);
		
		// Place and size the text label at the top, take up the full width.
		this.addActor(this.messageLabel);
		// The label fills what remains above the input field and the button row, with one border
		// gap above, between and below.
		this.messageLabel.setBounds(borderSize, (2.0f * borderSize) + buttonHeight + buttonHeight, 
										width - (borderSize * 2.0f), height - (3.0f * borderSize) - buttonHeight - buttonHeight);
		this.messageLabel.setAlignment(Align.center);
		
		// Place and size the input field above the OK button.
		this.addActor(this.inputField);
		// The input field spans the inner width and sits directly above the OK button, taking one
		// button height.
		this.inputField.setBounds(borderSize, borderSize + buttonHeight, 
										width - (borderSize * 2.0f), buttonHeight);
		this.inputField.setAlignment(Align.center);
			
		// Add listeners to allow user to Confirm input either by pressing the OK button
		// or enter key.
		this.okButton.addListener(new PopupButtonListener(this));		
		// Calling layoutPopup more than once adds a second set of listeners and fires onConfirm
		// twice per confirmation.
		this.inputField.addListener(new PopupKeyListener(this));		
		
		// Set keyboard focus on the text field for the key listener.
		this.getStage().setKeyboardFocus(this.inputField);
				
		// Place cursor at end of field.
		this.inputField.setCursorPosition(this.inputField.getText().length());
	}
}
