package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.battlehud.ChatWidgetFactory;
import com.peltanex.littlewarbattles.game.BaseScreen;

/**
 * Class that allows clients to create an asynchronous
 * message popup. Inherits data from the MessagePopup class
 * and takes its widgets from a ChatWidgetFactory.
 * 
 */
public final class StyledMessagePopup extends MessagePopup {
	
	/**
	 * All widgets and the font come from this factory, so the popup's look follows the factory's
	 * styling.
	 */
	private ChatWidgetFactory fact;
		
	/**
	 * Constructor for the Styled Message Popup class
	 * @param curr
	 *  Current BaseScreen instance.
	 * @param stage
	 *  The Stage instance.
	 * @param width
	 *  Width.
	 * @param height
	 *  Height.
	 * @param fact
	 *  ChatWidgetFactory instance.
	 */
	public StyledMessagePopup(BaseScreen curr, Stage stage, float width, float height, ChatWidgetFactory fact) {
		super(curr, stage, width, height);
		this.fact = fact;
	}
		
	/**
	 * Creates a button.
	 * @return a Button.
	 */
	@Override
	protected final Button createButton() {
		// The factory receives the screen width to size the button; height is left to the factory.
		return fact.createOkButton(width);
	}
		
	/**
	 * Creates a table.
	 * @return a Table.
	 */
	@Override
	protected final Table createTable() {
		// Both screen dimensions go to the factory, which decides the table's size and position.
		return fact.createPopupTable(width, height);
	}
		
	/**
	 * Creates a BitmapFont.
	 * @return a Bitmap Font.
	 */
	@Override
	protected final BitmapFont createFont() {
		// The font is obtained from the factory on each show() call.
		return fact.getFont();
	}
	
}
