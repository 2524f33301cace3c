/*
 * Shows a centred popup with wrapped text filling its upper area and an OK button in the row
 * beneath. The background drawable and its size keys are both taken from the name argument. The
 * built table is kept in the table field so OkPopupCloseListener can remove it.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;

public final class OkPopup  implements TwoLineMessagePopupShower
{
   private Skin skin;
   Table table;
  public OkPopup(Skin skin){this.skin = skin;}
  @Override
  public final void showTwoLinePopup(Stage stage, float screenWidth, float screenHeight, String text, String nameFium) 
  {
    // The skin must hold integer entries named after the drawable with W and H appended, so a
    // drawable "panel" needs "panelW" and "panelH".
    String wStr = nameFium + "W";
    String hStr = nameFium + "H";
   
    int maxContainerSmallWidth  = skin.get(wStr, Integer.class);
    int maxContainerSmallHeight = skin.get(hStr, Integer.class);
    
    float containerSmallRatio = (float)maxContainerSmallWidth / (float)maxContainerSmallHeight;
    	
    float w = screenWidth * .37F;
    // On a 1000-wide screen w is 370, and a stored ratio of 2 gives an h of 185.
    float h = w / containerSmallRatio;
    
    table = new Table();    
    table.setBackground(skin.getDrawable(nameFium));
    table.setBounds(screenWidth / 2.0f - w/2.0f, screenHeight/2.0f - h/2.0f, w, h);
    // Padding scales with the panel: at a w of 370 the right side gets about 31 and the left side
    // about 25.
    table.padRight(w/12);
    table.padLeft(w/15);
    table.padBottom(h/36);
    table.padTop(h/36);
    
    table.align(Align.top);
    stage.addActor(table);
    
    LabelStyle labelStyle = new LabelStyle();
    labelStyle.font = GameFonts.getInstance().plainFont8;
    
    Label label = new Label(text, labelStyle);
    label.setWrap(true);
    float scaleF = 0.83f;
    label.setFontScale(scaleF);
    label.setAlignment(Align.top); 
    // The label expands to take whatever space the button row leaves.
    table.add(label).expand().fill();
    
    ButtonStyle buttonStyle = new ButtonStyle();
    buttonStyle.up = skin.getDrawable("ok_off");
    buttonStyle.over = skin.getDrawable("ok_on");
    buttonStyle.down = skin.getDrawable("ok_presed");

		Button button = new Button(buttonStyle);
		button.align(Align.bottom); 
		
		int maxIconWidth  = skin.get("ok_offW", Integer.class);
		int maxIconHeight = skin.get("ok_offH", Integer.class);
    float iconRatio = (float)maxIconWidth / (float)maxIconHeight;
    float buttonWidth = screenWidth/15f;
    float buttonHeight = buttonWidth / iconRatio;
    button.setWidth(buttonWidth);
    button.setHeight(buttonHeight);
    
    // The listener captures the table field when it is constructed, so it must be created after
    // the table is assigned.
    button.addListener(new OkPopupCloseListener(this));
    
    table.row();
    table.add(button).width(button.getWidth()).height(button.getHeight());
  }
}
