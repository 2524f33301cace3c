/*
 * A shop window holding a 4x4 grid of item slots, each an outer slot button wrapping an inner
 * button that carries the item's look. initialize builds the grid, sizes it from the ShopWindow
 * background and the inherited layout fields, and then calls resetSlots, which needs the inner
 * buttons to exist. createButton maps an item's slot number to its cell. The close button stays
 * outside the panel, so show and hide toggle both.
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

import java.util.ArrayList;
import java.util.List;

public final class ShopPanel extends BasePanel {

    private Table panel;
    private float widthRatio;
    private Button closeButton;

    private Label titleLabel;
    private Label descriptionLabel;

    private Button[][] slotButtons;

    @Override
    public
    Button createButton(ItemInfo item, Object unused) {
        // Slot numbers are 1-based and fill rows left to right: slot 6 becomes index 5, row 1,
        // column 1.
        int slot = item.getSlotNumber() - 1;
        return slotButtons[slot / 4][slot % 4];
    }


    public
    void resetSlots() {
        // Reads child 0 of every slot, so it needs initialize to have added the inner buttons;
        // clearing that child's style empties the slot's picture.
        for (int i = 0; i < slotButtons.length; i++) {
            for (int j = 0; j < slotButtons[i].length; j++) {
                ((Button) slotButtons[i][j].getChildren().get(0)).setStyle(new Button.ButtonStyle());
                // Cells get slot ids 11 to 26 in row order: row 0 column 0 is 11, row 3 column 3
                // is 26.
                slotButtons[i][j].setUserObject(ItemInfo.fromSlot("shop", slotButtons[i].length * i + j + 11));
            }
        }
    }


    @Override
    public
    void initialize(Skin skin, float width, float height,
                    ClickListener completeListener) {
        super.initialize(skin, width, height, completeListener);

        panel = new Table();
        panel.setBackground(skin.getDrawable("ShopWindow"));

        // The ratio is height over width, so the panel width is derived from the inherited height
        // below.
        widthRatio = BattleEffects.regionAspectRatio("ShopWindow", skin);
        closeButton = BattleEffects.createCancelButton(skin);
        titleLabel = new Label("SHOP", titleStyle);
        descriptionLabel = new Label("DROP YOUR ITEMS TO SELL THEM", hintStyle);

        slotButtons = new Button[4][4];
        for (int i = 0; i < slotButtons.length; i++) {
            for (int j = 0; j < slotButtons[0].length; j++) {
                slotButtons[i][j] = new Button(slotStyle);
            }
        }

        // These locals shadow the inherited panelHeight and panelWidth; padBottom and slotBottom
        // read the inherited fields through this.
        float panelHeight = this.panelHeight;
        float panelWidth = panelHeight / widthRatio;

        float padLeft = 0.07838983f * panelWidth;
        float padBottom = 0.054285713f * this.panelWidth;
        float slotBottom = 0.32590052f * this.panelHeight;

        float gapHeight = slotBottom - padBottom - paddingY;
        float gapWidth = 0.3644068f  * panelWidth - padLeft - paddingX;

        float panelX = panelHeight / widthRatio * 0.95974576f;
        // The panel's left edge sits about 96% of its width left of the inherited panelX, so only
        // a thin strip reaches past that point.
        panel.setBounds(this.panelX - panelX, this.panelY, panelHeight / widthRatio, panelHeight);

        gapWidth = gapWidth * 0.75f;
        gapHeight = gapHeight * 0.75f;
        float slotWidth = paddingX * 0.75f;
        float slotHeight = paddingY * 0.75f;

        for (int i = 0; i < slotButtons.length; i++) {
            for (int j = 0; j < slotButtons[i].length; j++) {
                panel.addActor(slotButtons[i][j]);
                // Row 0 is placed highest because (3 - i) counts rows up from the bottom; slots
                // and gaps are 75% of their base sizes.
                slotButtons[i][j].setBounds(padLeft + j * (gapWidth + slotWidth), padBottom + (3 - i) * (gapHeight + slotHeight), slotWidth, slotHeight);
            }
        }

        float closeButtonX = panelHeight / widthRatio;
        float closeButtonY = panelHeight / 2.5f + panelHeight - closeButton.getHeight();
        // closeButton is not added to panel, so this position is in the coordinates of whatever
        // group holds it.
        closeButton.setPosition(closeButtonX, closeButtonY);

        closeButton.addListener(completeListener);

        panel.addActor(titleLabel);
        // The labels span the local panelX, about 96% of the panel width.
        titleLabel.setBounds(0, titleY, panelX, titleHeight);
        titleLabel.setAlignment(Align.center);

        panel.addActor(descriptionLabel);
        descriptionLabel.setBounds(0, titleY-  titleHeight * 1.3f, panelX, titleHeight);
        descriptionLabel.setAlignment(Align.center);


        // The real button you interact with
        for (int i = 0; i < slotButtons.length; i++) {
            for (int j = 0; j < slotButtons[i].length; j++) {
                Button realButton = new Button(new Button.ButtonStyle());
                slotButtons[i][j].add(realButton);
            }
        }

        resetSlots();
    }


    public
    List getAllButtons() {
        // Collects the 16 outer slot buttons in row order.
        List fat = new ArrayList();
        for (int i = 0; i < slotButtons.length; i++) {
            for (int j = 0; j < slotButtons[i].length; j++) {
                fat.add(slotButtons[i][j]);
            }
        }

        return fat;
    }


    public
    Actor[] getActors() {
        return new Actor[] { panel, closeButton };
    }

    public
    void hide() {
        panel.setVisible(false);
        closeButton.setVisible(false);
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
}
