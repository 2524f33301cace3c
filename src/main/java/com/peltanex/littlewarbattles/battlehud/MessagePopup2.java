/*
 * Shows a centred message panel with a cancel button at its top right and wrapped text below. The
 * panel is sized from image dimensions stored in the skin, so the background keeps its aspect
 * ratio. Each call builds a new table, stores it in the table field and adds it to the stage, and
 * the close listener later removes that table.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.util.GameUtils;

public final class MessagePopup2  implements MessagePopupShower
{
  private Skin skin;
  Table table;
  public MessagePopup2(Skin skin){this.skin = skin;}
  @Override
  public final void showPopup(Stage stage, float screenWidth, float screenHeight, String text) 
  {
    int maxContainerSmallWidth  = skin.get("popup01W", Integer.class);
    int maxContainerSmallHeight = skin.get("popup01H", Integer.class);
    
  	
    // Popup height follows the stored ratio: for 600 by 400 the ratio is 1.5, so on an 800-wide
    // screen w is 400 and h is about 267, and the bounds below centre that box on the screen.
    float containerSmallRatio = (float)maxContainerSmallWidth / (float)maxContainerSmallHeight;
    	
    float w = screenWidth / 2.0f;
    float h = w / containerSmallRatio;
    
    table = new Table();    
    table.setBackground(skin.getDrawable("popup01"));
    table.setBounds(screenWidth / 2.0f - w/2.0f, screenHeight/2.0f - h/2.0f, w, h);
    table.align(Align.top);
    stage.addActor(table);
    
    LabelStyle labelStyle = new LabelStyle();
    BitmapFont newfont =  new BitmapFont(Gdx.files.internal("fnt/menuDark.fnt"), skin.getRegion("menuDark"));
    labelStyle.font = newfont;
    
    Label label = new Label(text, labelStyle);
    
    float scaleF = GameUtils.scaleToWidth(1.2f, 800);
    label.setFontScale(scaleF);
    
    label.setWrap(true);
    label.setAlignment(Align.top);
    
    ButtonStyle buttonStyle = new ButtonStyle();
    buttonStyle.up = skin.getDrawable("iconcancel_off");
    buttonStyle.over = skin.getDrawable("iconcancel_on");
    buttonStyle.down = skin.getDrawable("iconcancel_presed");

		Button button = new Button(buttonStyle);
		
		
		int maxIconWidth  = skin.get("iconcancel_offW", Integer.class);
		int maxIconHeight = skin.get("iconcancel_offH", Integer.class);
    float iconRatio = (float)maxIconWidth / (float)maxIconHeight;
    float buttonWidth = screenWidth/20f;
    // The button is one twentieth of the screen width wide, and its height comes from the icon's
    // stored width-to-height ratio.
    float buttonHeight = buttonWidth / iconRatio;
    button.setWidth(buttonWidth);
    button.setHeight(buttonHeight);
    
    // MessagePopupCloseListener reads the table field when it is built, so the field must already
    // hold this popup's table at this point.
    button.addListener(new MessagePopupCloseListener(this));
    
    table.add(button).width(button.getWidth()).height(button.getHeight()).align(Align.topRight).padRight(w/64f);
    table.row();
    table.add(label).width(w - w/16f).align(Align.top).padRight(w/30f);
  }
}
