package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.assets2.GameFonts;

/**
 * Builds common widgets from the drawables of a skin.
 */
public class ChatWidgetFactory {
	/**
	 * The skin used to access the drawables and their sizes.
	 */
	private Skin skin;

	/**
	 * Creates an instance of the widget factory using the specified skin.
	 * 
	 * @param skin
	 *            The skin used to obtain drawables from.
	 */
	public ChatWidgetFactory(Skin skin) {
		this.skin = skin;
	}

	/**
	 * Gets the font used to display content to the player.
	 */
	public BitmapFont getFont() {
		return GameFonts.getInstance().plainFont8;
	}

	/**
	 * Creates an OK button a tenth of the screen width wide, keeping the
	 * aspect ratio of its skin image.
	 * 
	 * @param screenWidth
	 *            The width of the screen the button will be used on.
	 * @return The button created using template values from the skin.
	 */
	public Button createOkButton(float screenWidth) {
		// Over and down use their own images, but checked has none.
		Button.ButtonStyle bstyle = new Button.ButtonStyle();
		bstyle.up = skin.getDrawable("ok_off");
		bstyle.over = skin.getDrawable("ok_on");
		bstyle.down = skin.getDrawable("ok_presed");

		Button okButton = new Button(bstyle);
		// Aspect is width over height from the skin, so the height is width / aspect. For a
		// 1000-wide screen and a 200x100 image the button is 100 by 50.
		float aspect = skin.get("ok_offW", Integer.class).intValue()
				/ (float) skin.get("ok_offH", Integer.class).intValue();
		float width = screenWidth / 10;
		okButton.setWidth(width);
		okButton.setHeight(width / aspect);
		return okButton;
	}

	/**
	 * Creates a popup table centred on the screen, sized from the screen width
	 * and the aspect ratio of its background image.
	 * 
	 * @param screenWidth
	 *            The width of the screen.
	 * @param screenHeight
	 *            The height of the screen.
	 * @return The padded popup table.
	 */
	public Table createPopupTable(float screenWidth, float screenHeight) {
		// Figure out box width and height
		float aspect = skin.get("popup_gameW", Integer.class).intValue()
				/ (float) skin.get("popup_gameH", Integer.class).intValue();
		// The popup is 37% of the screen width. For a 1000-wide screen with aspect 2 it is 370 by
		// 185, centred on the screen.
		float width = 0.37f * screenWidth;
		float height = width / aspect;

		Table table = new Table();

		table.setBackground(skin.getDrawable("popup_game"));
		table.setBounds(screenWidth / 2f - width / 2f, screenHeight / 2f - height / 2f, width, height);
		// The padding is uneven: a fifth of the width on the right, a seventh on the left, a
		// quarter of the height on top and a seventh at the bottom.
		table.padRight(width / 5f);
		table.padLeft(width / 7f);
		table.padBottom(height / 7f);
		table.padTop(height / 4f);
		
		return table;
	}

}
