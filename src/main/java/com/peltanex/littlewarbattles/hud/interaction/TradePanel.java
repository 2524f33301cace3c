/*
 * A trade window with two rows of three item slots, upper for the other side and lower for this
 * side, each row with a gold figure, a title and a ready button. initialize builds and lays
 * everything out, and slot lookups, gold labels and ready styles work only after it. Clicks leave
 * through the three constructor callbacks: the offer button runs onOffer or onConfirm depending on
 * confirmed, and the gold popup passes the entered number to goldCallback. setOfferReady,
 * setMyReady and hide switch the ready buttons between brown and green.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import app.battle.BattleEffects;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.IntCallback;

import java.util.ArrayList;
import java.util.List;

public final class TradePanel extends BasePanel {

    /**
     * Package-private so the click listeners and GoldInputDialog can call them directly.
     */
    Runnable onOffer;
    Runnable onConfirm;
    IntCallback goldCallback;

    /**
     * False until setOfferReady; while true the offer button runs onConfirm instead of onOffer,
     * and hide clears it again.
     */
    boolean confirmed;

    private Table panel;
    private float widthRatio;
    private Button closeButton;
    private Label hisTitleLabel;
    private Label myTitleLabel;

    private Button[] mySlotButtons;
    private Button[] hisSlotButtons;

    private Button.ButtonStyle brownStyle;
    private Button.ButtonStyle greenStyle;

    private Button myConfirmButton;
    private Button offerConfirmButton;

    private Button hisGoldUpButton;
    private Button hisGoldDownButton;
    private Label hisGoldLabel;
    private Label myGoldLabel;

    public TradePanel(Runnable onOffer, Runnable onConfirm, IntCallback goldCallback) {
        this.onOffer = onOffer;
        this.onConfirm = onConfirm;
        this.goldCallback = goldCallback;
    }

    /**
     * Uses offerConfirmButton and brownStyle, so it works only once initialize has built them.
     */
    private
    void resetOfferStyle() {
        confirmed = false;
        offerConfirmButton.setStyle(brownStyle);
    }


    @Override
    public
    Button createButton(ItemInfo item, Object side) {
        // Any side other than "his" picks this side's row, and a null side throws. Slot numbers
        // index directly, 0 to 2, unlike the shop's 1-based numbers.
        return ((String) side).equals("his") ? hisSlotButtons[item.getSlotNumber()]
                                             : mySlotButtons[item.getSlotNumber()];
    }


    public
    List getAllButtons() {
        // This side's three slots come first, then the other side's.
        List fat = new ArrayList();
        for (int i = 0; i < mySlotButtons.length; i++) {
            fat.add(mySlotButtons[i]);
        }

        for (int i = 0; i < hisSlotButtons.length; i++) {
            fat.add(hisSlotButtons[i]);
        }

        return fat;
    }


    public
    void setHisGold(long g) {
        // Shows the value in plain decimal; hide blanks it again.
        hisGoldLabel.setText(g+"");
    }


    @Override
    public
    void initialize(Skin skin, float width, float height,
                    ClickListener completeListener) {
        super.initialize(skin, width, height, completeListener);

        panel = new Table();
        panel.setBackground(skin.getDrawable("TradeWindow"));

        widthRatio = BattleEffects.regionAspectRatio("TradeWindow", skin);
        closeButton = BattleEffects.createCancelButton(skin);
        hisTitleLabel = new Label("HIS INVENTORY", textStyle);
        myTitleLabel = new Label("MY INVENTORY", textStyle);
        hisSlotButtons = new Button[3];
        mySlotButtons = new Button[3];
        for (int i = 0; i < hisSlotButtons.length; i++)
            hisSlotButtons[i] = new Button(slotStyle);
        for (int i = 0; i < mySlotButtons.length; i++)
            mySlotButtons[i] = new Button(slotStyle);

        Button.ButtonStyle goldButtonStyle = new Button.ButtonStyle();
        goldButtonStyle.up = skin.getDrawable("GoldUp");
        goldButtonStyle.over = skin.getDrawable("GoldOver");
        goldButtonStyle.down = skin.getDrawable("GoldDown");

        hisGoldUpButton = new Button(goldButtonStyle);
        hisGoldDownButton = new Button(goldButtonStyle);
        hisGoldLabel = new Label("0", hintStyle);
        myGoldLabel = new Label("0", hintStyle);

        hisGoldDownButton.addListener(new TradeHisClickListener(this));
        myGoldLabel.addListener(new TradeMyClickListener(this));

        brownStyle = new Button.ButtonStyle();
        brownStyle.up = skin.getDrawable("TradeUpBrown");
        brownStyle.over = skin.getDrawable("TradeOverBrown");
        brownStyle.down = skin.getDrawable("TradeDownBrown");

        greenStyle = new Button.ButtonStyle();
        greenStyle.up = skin.getDrawable("TradeUpGreen");
        greenStyle.over = skin.getDrawable("TradeOverGreen");
        greenStyle.down = skin.getDrawable("TradeDownGreen");

        offerConfirmButton = new Button(brownStyle);
        myConfirmButton = new Button(brownStyle);

        confirmed = false;
        resetOfferStyle();

        float panelHeight = this.panelHeight;
        // The background ratio is height over width, so the width follows from the inherited
        // height.
        float panelWidth = panelHeight / widthRatio;

        float centerYBottom = 0.20068611f * panelHeight;
        // Offset that lifts every upper-row element above its lower-row counterpart.
        float movUpHisSlots = 0.47684392f * panelHeight;
        float xMarginInven = 0.03177966f;
        float xMarginGold = 0.18161435f;
        float yPadGold = 0.10977702f;
        float whGold = 0.35201794f;
        float heGold = 0.077186964f;


        float goldWidth;
        float goldHeight;

        float panelX = panelHeight / widthRatio * 0.95974576f;
        panel.setBounds(this.panelX - panelX, this.panelY,
                        panelHeight / widthRatio, panelHeight);

        float slotPadding = xMarginInven * panelWidth;
        goldWidth = whGold * panelWidth;
        goldHeight = heGold * panelHeight;

        // Gold buttons keep the GoldUp image's shape at the gold row height.
        float widthGoldButtons = goldHeight / BattleEffects.regionAspectRatio("GoldUp", this.skin);

        panel.addActor(hisGoldUpButton);
        panel.addActor(hisGoldDownButton);
        panel.addActor(hisGoldLabel);
        panel.addActor(myGoldLabel);

        // The up button sits beside hisGoldLabel on the upper row and the down button beside
        // myGoldLabel on the lower row.
        hisGoldUpButton.setBounds(xMarginGold * panelWidth - widthGoldButtons, yPadGold * panelHeight + movUpHisSlots, widthGoldButtons, goldHeight);
        hisGoldDownButton.setBounds(xMarginGold * panelWidth - widthGoldButtons, yPadGold * panelHeight, widthGoldButtons, goldHeight);
        hisGoldLabel.setBounds(xMarginGold * panelWidth, yPadGold * panelHeight + movUpHisSlots, goldWidth, goldHeight);
        myGoldLabel.setBounds(xMarginGold * panelWidth, yPadGold * panelHeight, goldWidth, goldHeight);

        hisGoldLabel.setAlignment(Align.center);
        myGoldLabel.setAlignment(Align.center);

        for (int i = 0; i < mySlotButtons.length; i++) {
            panel.addActor(mySlotButtons[i]);
            // Slots start at the gold buttons' left edge and step by one slot width plus
            // slotPadding.
            mySlotButtons[i].setBounds(xMarginGold * panelWidth - widthGoldButtons + i * (paddingX + slotPadding), centerYBottom, paddingX, paddingY);
        }

        for (int i = 0; i < hisSlotButtons.length; i++) {
            panel.addActor(hisSlotButtons[i]);
            hisSlotButtons[i].setBounds(xMarginGold * panelWidth - widthGoldButtons + i * (paddingX + slotPadding), centerYBottom + movUpHisSlots, paddingX, paddingY);
        }

        float closeButtonX = panelHeight / widthRatio;
        // closeButton is not added to panel, so this position is in the coordinates of whatever
        // group holds it.
        float closeButtonY = 1 * panelHeight / 2.5f + panelHeight - closeButton.getHeight();
        closeButton.setPosition(closeButtonX, closeButtonY);

        closeButton.addListener(completeListener);

        float titleBottomMargin = 0.8867925f;

        panel.addActor(hisTitleLabel);
        hisTitleLabel.setBounds(0, titleBottomMargin * panelHeight, panelX, titleHeight);
        hisTitleLabel.setAlignment(Align.center);

        panel.addActor(myTitleLabel);
        // myTitleLabel is the upper title moved down by the same row offset.
        myTitleLabel.setBounds(0, titleBottomMargin * panelHeight - movUpHisSlots, panelX, titleHeight);
        myTitleLabel.setAlignment(Align.center);

        float offerYBottom = 0.06861063f;
        float offerXBottom = 0.62780267f;
        float offerConfirmWidth = 0.27578476f * panelWidth;
        float offerConfirmHeight = offerConfirmWidth * BattleEffects.regionAspectRatio("TradeUpBrown", this.skin);

        panel.addActor(offerConfirmButton);
        panel.addActor(myConfirmButton);

        offerConfirmButton.setBounds(offerXBottom * panelWidth, offerYBottom * panelHeight,
                                    offerConfirmWidth, offerConfirmHeight);
        // offerConfirmButton sits on the lower row and myConfirmButton on the upper row. Only
        // offerConfirmButton gets a click listener; myConfirmButton changes its look only through
        // setMyReady and hide.
        myConfirmButton.setBounds(offerXBottom * panelWidth, offerYBottom * panelHeight + movUpHisSlots,
                                        offerConfirmWidth, offerConfirmHeight);

        offerConfirmButton.addListener(new TradeConfirmClickListener(this));

        // The real button you interact with
        for (int i = 0; i < hisSlotButtons.length; i++) {
            Button realButton = new Button(new Button.ButtonStyle());
            hisSlotButtons[i].add(realButton);
        }

        for (int i = 0; i < mySlotButtons.length; i++) {
            Button realButton = new Button(new Button.ButtonStyle());
            mySlotButtons[i].add(realButton);
        }

        // Runs after the inner buttons exist, since it reads child 0 of every slot.
        resetSlotStyles();
    }

    public
    void setMyGold(long g) {
        myGoldLabel.setText(g+"");
    }


    public
    Actor[] getActors() {
        return new Actor[] { panel, closeButton };
    }

    public
    void hide() {
        panel.setVisible(false);
        closeButton.setVisible(false);
        // Closing withdraws both ready states and blanks the gold labels, which show "0" after
        // initialize but are empty after a hide.
        resetOfferStyle();
        myConfirmButton.setStyle(brownStyle);
        hisGoldLabel.setText("");
        myGoldLabel.setText("");
    }

    public
    void show() {
        panel.setVisible(true);
        closeButton.setVisible(true);
        panel.toFront();
        closeButton.toFront();
    }


    public
    boolean isShowing() {
        return panel.isVisible();
    }


    protected
    void openGoldDialog() {
        // Builds a new popup on every call and adds it to the panel's parent, so the panel must
        // already sit in a group; the popup is laid out for the inherited width and height.
        GoldInputDialog goldPopup = new GoldInputDialog(this, skin);
        panel.getParent().addActor(goldPopup);
        goldPopup.layoutPopup(width, height);
    }


    public
    void resetSlotStyles() {
        for (int i = 0; i < hisSlotButtons.length; i++) {
            ((Button) hisSlotButtons[i].getChildren().get(0)).setStyle(new Button.ButtonStyle());
            // Both rows use trade slot ids 0 to 2, so each side's slots carry the same ids.
            hisSlotButtons[i].setUserObject(ItemInfo.fromSlot("trade", i));
        }

        for (int i = 0; i < mySlotButtons.length; i++) {
            ((Button) mySlotButtons[i].getChildren().get(0)).setStyle(new Button.ButtonStyle());
            mySlotButtons[i].setUserObject(ItemInfo.fromSlot("trade", i));
        }
    }


    public
    void setOfferReady() {
        // From now on a click on the offer button runs onConfirm.
        confirmed = true;
        offerConfirmButton.setStyle(greenStyle);
    }

    public
    void setMyReady() {
        // Only changes the look; unlike setOfferReady, no flag is set.
        myConfirmButton.setStyle(greenStyle);
    }

}
