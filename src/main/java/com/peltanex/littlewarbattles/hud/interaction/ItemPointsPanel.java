/*
 * Shows a centred panel with a title, a top row of three tier icons, a bottom row of three more,
 * and three images set between the rows. Each icon from the second on has an "on" and an "off"
 * image stacked in the same spot. initialize must run first: it builds every image, lays them out
 * from the screen size and wires the close button to the caller's listener. After that,
 * setPointLevel drives the top row and setGoldTier the bottom row only by toggling which image of
 * each pair is visible. show, hide and isShowing act on the panel alone.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import app.battle.BattleEffects;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

public final class ItemPointsPanel extends BasePanel {

    private Image pts1Image;
    private Image pts2Image;
    private Image pts3Image;
    private Image skin1OnImage;
    private Image skin2OnImage;
    private Image skin2OffImage;
    private Image skin3OnImage;
    private Image skin3OffImage;
    private Image skin4OnImage;
    private Image skin4OffImage;
    private Image skin5OnImage;
    private Image skin5OffImage;
    private Image skin6OnImage;
    private Image skin6OffImage;
    private Button closeButton;
    private Table panel;
    private Label titleLabel;

    /**
     * Fraction of the screen width the panel takes; a 1000-wide screen gives a 380-wide panel.
     */
    private static float widthRatio = 0.38f;


    /**
     * Three bands: below 10 only the first top icon is lit, 10 to 24 the first two, 25 and up all
     * three, and the first is lit in every band. For example 12 shows skin2On and skin3Off, and
     * negative values fall in the lowest band.
     */
    public void setPointLevel(int pointLevel) {
        if (pointLevel < 10) {
            skin1OnImage.setVisible(true);
            skin2OnImage.setVisible(false);
            skin3OnImage.setVisible(false);
            skin2OffImage.setVisible(true);
            skin3OffImage.setVisible(true);
        }
        else if (pointLevel < 25) {
            skin1OnImage.setVisible(true);
            skin2OnImage.setVisible(true);
            skin3OnImage.setVisible(false);
            skin2OffImage.setVisible(false);
            skin3OffImage.setVisible(true);
        }
        else if (pointLevel >= 25) {
            skin1OnImage.setVisible(true);
            skin2OnImage.setVisible(true);
            skin3OnImage.setVisible(true);
            skin2OffImage.setVisible(false);
            skin3OffImage.setVisible(false);
        }
    }

    /**
     * Each bottom icon lights at its own threshold and its off image gets the exact complement, so
     * one image of each pair is always visible. For example 450 lights skin4 and skin5 and leaves
     * skin6 off.
     */
    public void setGoldTier(long goldTier) {
        skin4OnImage.setVisible(goldTier >= 210);
        skin5OnImage.setVisible(goldTier >= 420);
        skin6OnImage.setVisible(goldTier >= 600);

        skin4OffImage.setVisible(goldTier < 210);
        skin5OffImage.setVisible(goldTier < 420);
        skin6OffImage.setVisible(goldTier < 600);
    }


    /**
     * Always throws, so callers must not ask this panel for item slot buttons.
     */
    @Override
    public
    Button createButton(ItemInfo item, Object target) {
        throw new RuntimeException("Unimplemented method getButtonForSlot@WidgetsItemPts");
    }


    @Override
    public
    void initialize(Skin skin, float width, float height,
                    ClickListener completeListener) {
        // The base setup runs before anything here; the title label below uses the inherited
        // titleStyle.
        super.initialize(skin, width, height, completeListener);

        // In classe ci sono i widgets in quanto panel da popolare
        panel = new Table();
        panel.setBackground(skin.getDrawable("ItemPtsBack"));

        titleLabel = new Label(Translations.getInstance().translate(Message.SetInfo), super.titleStyle);
        panel.addActor(titleLabel);

        skin1OnImage = new Image(skin.getDrawable("ItemPtsSkin1On"));
        skin2OnImage = new Image(skin.getDrawable("ItemPtsSkin2On"));
        skin2OffImage = new Image(skin.getDrawable("ItemPtsSkin2Off"));
        skin3OnImage = new Image(skin.getDrawable("ItemPtsSkin3On"));
        skin3OffImage = new Image(skin.getDrawable("ItemPtsSkin3Off"));
        skin4OnImage = new Image(skin.getDrawable("ItemPtsSkin4On"));
        skin4OffImage = new Image(skin.getDrawable("ItemPtsSkin4Off"));
        skin5OnImage = new Image(skin.getDrawable("ItemPtsSkin5On"));
        skin5OffImage = new Image(skin.getDrawable("ItemPtsSkin5Off"));
        skin6OnImage = new Image(skin.getDrawable("ItemPtsSkin6On"));
        skin6OffImage = new Image(skin.getDrawable("ItemPtsSkin6Off"));

        // Each off image is added after its on image, so it draws on top whenever both are
        // visible.
        panel.addActor(skin1OnImage);
        panel.addActor(skin2OnImage);
        panel.addActor(skin2OffImage);
        panel.addActor(skin3OnImage);
        panel.addActor(skin3OffImage);
        panel.addActor(skin4OnImage);
        panel.addActor(skin4OffImage);
        panel.addActor(skin5OnImage);
        panel.addActor(skin5OffImage);
        panel.addActor(skin6OnImage);
        panel.addActor(skin6OffImage);

        pts1Image = new Image(skin.getDrawable("ItemPtsPts1"));
        pts2Image = new Image(skin.getDrawable("ItemPtsPts2"));
        pts3Image = new Image(skin.getDrawable("ItemPtsPts3"));

        // Added last, these draw above the tier icons.
        panel.addActor(pts1Image);
        panel.addActor(pts2Image);
        panel.addActor(pts3Image);

        closeButton = BattleEffects.createCancelButton(skin);

        // Height follows the background's aspect ratio and the panel is centred: with a 1000 by
        // 600 screen, panelWidth is 380 and x is 310.
        float panelWidth = widthRatio * width;
        float panelHeight = BattleEffects.regionAspectRatio("ItemPtsBack", skin) * panelWidth;
        panel.setBounds((width - panelWidth) * 0.5f, (height - panelHeight) * 0.5f,
                panelWidth, panelHeight);


        float PADDING_WIDTH = 0.04f;
        float padHori = PADDING_WIDTH * panelWidth;
        // The title stops short of the close button, which is later placed at x =
        // titleWindowWidth.
        float titleWindowWidth = 0.98f * panelWidth - closeButton.getWidth();

        titleLabel.setBounds(padHori, 0.85f * panelHeight,
                titleWindowWidth - padHori,  0.10f * panelHeight);
        titleLabel.setAlignment(Align.center);

        padHori = 0.05f * panelWidth;
        float elementWidth = 0.25f * panelWidth;
        float elementHeight = BattleEffects.regionAspectRatio("ItemPtsSkin1On", skin) * elementWidth;

        // Three columns each 25% of the panel wide with 5% gaps, the middle one centred: for
        // panelWidth 400, elements are 100 wide, xStart is 150, leftX 30 and rightX 270, leaving
        // 30 on both sides.
        float xStart = 0.5f * (panelWidth - elementWidth);
        float leftX = xStart - elementWidth - padHori;
        float centerX = xStart;
        float rightX = xStart + elementWidth + padHori;
        // The top row sits at 52% of the panel height and the bottom row at 5%; both use
        // ItemPtsSkin1On's shape for their height.
        float yStartSkin = 0.52f * panelHeight;
        float yStartPts =  0.05f * panelHeight;

        skin1OnImage.setBounds(leftX, yStartSkin, elementWidth, elementHeight);
        skin2OnImage.setBounds(centerX, yStartSkin, elementWidth, elementHeight);
        skin2OffImage.setBounds(centerX, yStartSkin, elementWidth, elementHeight);
        skin3OnImage.setBounds(rightX, yStartSkin, elementWidth, elementHeight);
        skin3OffImage.setBounds(rightX, yStartSkin, elementWidth, elementHeight);

        skin4OnImage.setBounds(leftX, yStartPts,  elementWidth, elementHeight);
        skin4OffImage.setBounds(leftX, yStartPts,  elementWidth, elementHeight);
        skin5OnImage.setBounds(centerX, yStartPts, elementWidth, elementHeight);
        skin5OffImage.setBounds(centerX, yStartPts, elementWidth, elementHeight);
        skin6OnImage.setBounds(rightX, yStartPts, elementWidth, elementHeight);
        skin6OffImage.setBounds(rightX, yStartPts, elementWidth, elementHeight);

        // Hiding every off image leaves all on images lit until setPointLevel or setGoldTier is
        // called.
        skin2OffImage.setVisible(false);
        skin3OffImage.setVisible(false);
        skin4OffImage.setVisible(false);
        skin5OffImage.setVisible(false);
        skin6OffImage.setVisible(false);

        float PADDING_PTS = 0.10f;
        // These images are 80% of a column wide with a 10% inset on each side, so they stay
        // centred on their columns.
        float padPtsWidth = PADDING_PTS * elementWidth;
        float ptsWidth = elementWidth - 2f * padPtsWidth;
        float ptsHeight = BattleEffects.regionAspectRatio("ItemPtsPts1", skin) * ptsWidth;

        // Centres the images vertically on the whole block, from the bottom row's base yStartPts
        // to the top row's top at yStartSkin + elementHeight.
        float yStartPtsPts = (elementHeight + yStartPts + yStartSkin - ptsHeight) * 0.5f;

        pts1Image.setBounds(leftX + padPtsWidth, yStartPtsPts, ptsWidth, ptsHeight);
        pts2Image.setBounds(centerX + padPtsWidth, yStartPtsPts, ptsWidth, ptsHeight);
        pts3Image.setBounds(rightX + padPtsWidth, yStartPtsPts, ptsWidth, ptsHeight);


        float closeButtonX = titleWindowWidth;
        // Keeps the close button's top just under the panel's top edge.
        float closeButtonY = 0.995f * panelHeight - closeButton.getHeight();
        closeButton.setPosition(closeButtonX, closeButtonY);
        closeButton.addListener(completeListener);
        // As a child of panel, the close button follows the panel's visibility.
        panel.addActor(closeButton);
    }


    public
    Actor[] getActors() {
        return new Actor[] { panel, closeButton };
    }


    public
    void hide() {
        panel.setVisible(false);
    }


    public
    void show() {
        panel.setVisible(true);
        // Brings the panel above its siblings so other HUD actors don't cover it.
        panel.toFront();
    }


    public
    boolean isShowing() {
        return panel.isVisible();
    }

}
