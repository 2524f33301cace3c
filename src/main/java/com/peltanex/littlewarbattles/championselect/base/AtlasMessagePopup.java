package com.peltanex.littlewarbattles.championselect.base;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.peltanex.littlewarbattles.game.BaseScreen;

/**
 * Class that allows clients to create an asynchronous
 * message popup. Inherits data from the MessagePopup class
 * and builds its widgets from a texture atlas.
 * 
 */
public final class AtlasMessagePopup extends MessagePopup {
	
	private TextureAtlas atlas;
	private BitmapFont f;
		
	/**
	 * Constructor for the Atlas Message Popup class
	 * @param curr 
	 *  Current BaseScreen instance.
	 * @param atlas
	 *  Texture Atlas to use as Skin.
	 * @param stage
	 *  Reference to the Stage instance.
	 * @param width
	 *  Width.
	 * @param height
	 *  Height.
	 * @param f
	 *  Bitmap font to be used.
	 */
	public AtlasMessagePopup(BaseScreen curr,TextureAtlas atlas, Stage stage, float width, float height,BitmapFont f) {
		super(curr, stage, width, height);
		this.atlas = atlas;
		this.f = f;
	}
	
	/**
	 * Creates a button.
	 * @return a Button.
	 */
	@Override
	protected final Button createButton() {
		Skin skin = new Skin();
		// Each findRegions(...).get(0) takes the first region of that name; a missing region makes
		// get(0) fail, so the atlas must contain ok_on, ok_off, ok_corsed and popup03.
		skin.add("ok_on", atlas.findRegions("ok_on").get(0),TextureRegion.class);
		skin.add("ok_off",atlas.findRegions("ok_off").get(0),TextureRegion.class);
		skin.add("ok_corsed",atlas.findRegions("ok_corsed").get(0),TextureRegion.class);
		skin.add("ok_onW", ((AtlasRegion) atlas.findRegions("ok_on").get(0)).getRegionWidth(),Integer.class);
		skin.add("ok_onH", ((AtlasRegion) atlas.findRegions("ok_on").get(0)).getRegionHeight(),Integer.class);
		ButtonStyle s = new ButtonStyle();
		s.up = skin.getDrawable("ok_off");
		s.over = skin.getDrawable("ok_on");
		s.down = skin.getDrawable("ok_corsed");
		Button okButton = new Button(s);
		// Aspect is width over height of ok_on, e.g. 200x80 gives 2.5.
		float btnAspect = ((float) skin.get("ok_onW",Integer.class) / skin.get("ok_onH",Integer.class));
		// Button width is a tenth of the screen width; with width 800 it is 80 and height 80/2.5 =
		// 32.
		float okWidth = width / 10;
		okButton.setWidth(okWidth);
		okButton.setHeight(okWidth / btnAspect);		
		
		return okButton;
	}

	/**
	 * Creates a table.
	 * @return a Table.
	 */
	@Override
	protected final Table createTable() {

		Skin skin = new Skin();
		skin.add("popup03",atlas.findRegions("popup03").get(0),TextureRegion.class);
		skin.add("popup03W", ((AtlasRegion) atlas.findRegions("popup03").get(0)).getRegionWidth(),Integer.class);
		skin.add("popup03H", ((AtlasRegion) atlas.findRegions("popup03").get(0)).getRegionHeight(),Integer.class);
		// Popup aspect is width over height of popup03; the popup spans half the screen width and
		// keeps that aspect.
		float aspect = ((float) skin.get("popup03W",Integer.class) / skin.get("popup03H",Integer.class));
		float popupWidth = width / 2;
		float popupHeight = popupWidth / aspect;

		Table temp = new Table();
		temp.setBackground(skin.getDrawable("popup03"));
		// Centers the table: with width 800, height 480 and a 400x200 popup, x = 200 and y = 140.
		temp.setBounds( width / 2 - popupWidth / 2, height / 2 - popupHeight / 2, popupWidth, popupHeight);
		// Padding is a fraction of the popup size so the content keeps the same inset on every
		// resolution: 400 wide gives right 33.3 and left 6.7; 200 high gives bottom 28.6 and top
		// 2.5.
		temp.padRight(popupWidth / 12);
		temp.padLeft(popupWidth / 60);
		temp.padBottom(popupHeight / 7);
		temp.padTop(popupHeight / 80);
			
		return temp;
	}
		
	/**
	 * Creates a font.
	 * @return a Bitmap font instance.
	 */
	@Override
	protected final BitmapFont createFont() {
		return f;
	}
	
}
