package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.game.BaseScreen;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * Class that allows clients to create an asynchronous
 * message popup.
 * 
 */
public abstract class MessagePopup {

	Table popup; // Any background showing stuff
	protected Stage stage;
	protected float width;
	protected float height;
	BaseScreen curr;
	
	/**
	 * Constructor for the Message Popup class
	 * @param curr
	 *  Current BaseScreen instance. 
	 * @param stage
	 *  Stage instance.
	 * @param width
	 *  Width.
	 * @param height
	 *  Height.
	 */
	public MessagePopup(BaseScreen curr, Stage stage, float width,float height){
		
		this.stage = stage;
		this.width = width;
		this.height = height;
		this.curr = curr;
		
	}
	/**
	 * Creates a button. The actual implementation is given by subclasses.
	 */
	protected abstract Button createButton();
	
	/**
	 * Shows the popup to the user.
	 * @param respCode
	 * Response code.
	 * @param text
	 * Text to display.
	 */
	public final void showMessage(int respCode, String text) {
		// Add the table
		Logger2.getInstance().log("Opcode: " + respCode + " msg: " + text);
		// showMessage() builds a new table on every call and overwrites popup; a table from an earlier
		// call that was never dismissed stays on the stage and is no longer reachable from here.
		popup = createTable();
		stage.addActor(popup);
		
		// A fresh LabelStyle per call, so the font from createFont() is applied only to this
		// popup's label.
		LabelStyle style = new LabelStyle();
		style.font = createFont();
		
		Label lblLabel = new Label(text, style);
		
		lblLabel.setWrap(true);
		// Alignment 1 is the center constant; wrapping needs a fixed cell width, which
		// expand().fill() supplies.
		lblLabel.setAlignment(1); // centered
		
		popup.add(lblLabel).expand().fill();

		Button okButton = createButton();
		// Codes 0 and 3 close the screen, 4 exits the game, any other just dismisses the popup
		okButton.addListener((respCode == 0 || respCode == 3) ?
				(ClickListener) new CloseScreenListener(this) : (respCode == 4 ? (ClickListener) new ExitGameListener(this) : (ClickListener) new ReturnListener(this)));
		// The button sits on its own row below the label, sized to the width and height
		// createButton() already set.
		popup.row();
		popup.add(okButton).width(okButton.getWidth()).height(okButton.getHeight());
	}
	
	/**
	 * Creates a table. Actual implementation is given by subclasses.
	 * @return a Table.
	 */
	protected abstract Table createTable();
	
	/**
	 * Creates a font. Actual implementation is given by subclasses.
	 * @return a BitmapFont
	 */
	protected abstract BitmapFont createFont();
	
}
