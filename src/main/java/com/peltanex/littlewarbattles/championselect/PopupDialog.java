/*
 * Base table for yes/no popups. The constructor builds both button styles, reads the aspect
 * ratios, sets the background and creates a wrapping message label. layout then sizes and centres
 * the popup, adds its children and attaches the Yes and No listeners. Subclasses supply onConfirm
 * and onCancel and can override the two sizing hooks. Each call to layout adds another listener to
 * each button.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import app.battle.BattleEffects;

public abstract class PopupDialog extends Table {
   private Button yesButton;

   private Button noButton;

   private Label  messageLabel;

   private float  buttonAspect;

   private float  backgroundAspect;

   public PopupDialog(Skin skin, String message) {
      ButtonStyle yesStyle = new ButtonStyle();
      yesStyle.up = skin.getDrawable("YesUp");
      yesStyle.over = skin.getDrawable("YesOver");
      yesStyle.down = skin.getDrawable("YesDown");
      yesButton = new Button(yesStyle);

      ButtonStyle noStyle = new ButtonStyle();
      noStyle.up = skin.getDrawable("NoUp");
      noStyle.over = skin.getDrawable("NoOver");
      noStyle.down = skin.getDrawable("NoDown");
      noButton = new Button(noStyle);


      // The NoUp region's aspect ratio sets the height of both buttons.
      buttonAspect = BattleEffects.regionAspectRatio("NoUp", skin);
      backgroundAspect = BattleEffects.regionAspectRatio("popup_game", skin);

      setBackground(skin.getDrawable("popup_game"));

      LabelStyle style = new LabelStyle(GameFonts.getInstance().plainFont7, Color.WHITE);

      messageLabel = new Label(message, style);
      messageLabel.setWrap(true);
   }

   /**
    * The default button is 5.625% of the screen width; for example, 45 on an 800-wide screen.
    */
   protected float computeButtonSize(float screenWidth) {
      return screenWidth * 0.05625f;
   }

   protected float computePopupWidth(float buttonSize) {
      // The default popup is 3.5 buttons wide.
      return buttonSize * 3.5f;
   }

   protected abstract void onConfirm();

   protected abstract void onCancel();

   public final void layout(float screenWidth, float screenHeight) {
      float buttonSize = computeButtonSize(screenWidth);
      float buttonHeight = buttonSize * buttonAspect;


      float width = computePopupWidth(buttonSize);
      float height = backgroundAspect * width;

      // With the default width this comes to half a button: -0.5b + (2/7) * 3.5b = 0.5b, which is
      // 22.5 for b = 45. With the four-button width it comes to about 0.64b.
      float padding = -0.5f * buttonSize + (2f / 7f) * width;

      setBounds((screenWidth - width) * 0.5f, (screenHeight - height) * 0.5f, width, height);


      addActor(yesButton);
      yesButton.setBounds(padding, padding, buttonSize, buttonHeight);

      addActor(noButton);
      // Placed as a mirror of the Yes button, inset from the right edge.
      noButton.setBounds(width - padding - buttonSize, padding, buttonSize, buttonHeight);

      addActor(messageLabel);
      // The label fills the space above the buttons, leaving padding on every side.
      messageLabel.setBounds(padding, 2 * padding + buttonHeight, width - (2 * padding), height - 3 * padding - buttonHeight);
      messageLabel.setAlignment(Align.center);

      yesButton.addListener(new YesClickListener(this));
      noButton.addListener(new NoClickListener(this));
   }
}
