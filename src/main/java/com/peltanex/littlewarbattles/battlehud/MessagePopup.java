/*
 * Builds a popup centred on a stage that shows one message. It has a skinned background table
 * sized from the screen width and the image's stored aspect ratio, a wrapped, centred label, and
 * an OK button below it. Each showPopup call builds a new table, stores it in popupTable, and
 * passes this instance to a ClosePopupListener on the button.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.assets2.GameFonts;

public final class MessagePopup implements MessagePopupShower {

    /**
     * Replaced on every showPopup call, so it refers only to the most recently shown popup.
     */
    Table popupTable;
    private Skin skin;

    public MessagePopup(Skin skin) {
        this.skin = skin;
    }

    @Override
    public void showPopup(final Stage stage, final float screenWidth, final float screenHeight, String message) {

        // The popup keeps the background image's proportions. With screenWidth 1000 and a stored
        // 2:1 ratio it is 370 by 185, placed at x 315 so its centre sits on the screen centre.
        float ratio = ((float) skin.get("popup_gameW", Integer.class))/((float) skin.get("popup_gameH", Integer.class));
        float popupWidth = screenWidth * .37f;
        float popupHeight = popupWidth / ratio;
        popupTable = new Table();
        popupTable.setBackground(skin.getDrawable("popup_game"));
        popupTable.setBounds(screenWidth / 2 - popupWidth/2, screenHeight / 2 - popupHeight/2, popupWidth, popupHeight);
        // Padding scales with the popup. For 370 by 185 that is about 30.8 right, 24.7 left and
        // 15.4 top and bottom.
        popupTable.padRight(popupWidth/12);
        popupTable.padLeft(popupWidth/15);
        popupTable.padBottom(popupHeight/12);
        popupTable.padTop(popupHeight/12);
        stage.addActor(popupTable);

        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = GameFonts.getInstance().plainFont8;
        Label popupMessage = new Label(message, labelStyle);
        popupMessage.setWrap(true);
        popupMessage.setFontScale(.83f);
        popupMessage.setAlignment(Align.center);
        popupTable.add(popupMessage).expand().fill();

        final Button.ButtonStyle s1  = new Button.ButtonStyle();
        s1.up   = skin.getDrawable("ok_off");
        s1.over = skin.getDrawable("ok_on");
        s1.down = skin.getDrawable("ok_presed");

        final Button b1 = new Button(s1);
        float ratioOk = ((float) skin.get("ok_offW", Integer.class))/((float) skin.get("ok_offH", Integer.class));
        float okWidth = screenWidth / 10f;
        b1.setWidth(okWidth);
        b1.setHeight(okWidth/ratioOk);
        b1.addListener(new ClosePopupListener(this));
        popupTable.row();
        // The cell is pinned to the button's computed size. With screenWidth 1000 the OK button is
        // 100 wide and 100 divided by ratioOk tall.
        popupTable.add(b1).width(b1.getWidth()).height(b1.getHeight());
    }
}
