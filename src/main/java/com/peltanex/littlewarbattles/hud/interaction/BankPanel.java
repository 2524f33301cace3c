/*
 * Builds the bank window: a background table holding a title, a hint and a 4 by 4 grid of slot
 * buttons, plus a close button kept outside the table. initialize must run first. It reads the
 * layout metrics BasePanel computes, places each slot, gives each slot one empty child button and
 * then calls resetSlots, which restyles that child and tags the slot with its bank ItemInfo.
 * createButton maps an item's slot number back to the same grid cell. getActors hands the table
 * and close button to the caller, and show and hide toggle both together.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.model.item.ItemInfo;

import java.util.ArrayList;
import java.util.List;

final public class BankPanel extends BasePanel {
    private Table       panel;
    private float       windowScale;
    
    private Label       dropHint;
    private Label       titleLabel;
    
    private Button      closeButton;
    /**
     * Indexed [row][col] with four of each. Slot number n lives at [n / 4][n % 4], and row 0 is
     * laid out at the top.
     */
    private Button      slots[][];
    
    @Override
    public Button createButton(final ItemInfo info, final Object object) {
        // This inverts the numbering in resetSlots: slot 9 gives row 2, column 1, which resetSlots
        // tagged as 4 * 2 + 1 = 9. Any number outside 0 to 15, negatives included, indexes outside
        // the arrays and throws ArrayIndexOutOfBoundsException.
        final int slot = info.getSlotNumber();
        return slots[slot / 4][slot % 4];
    }

    public void resetSlots() {
        // Expects the single empty child button that initialize adds to each slot. Clearing that
        // child's style and re-tagging the slot returns every cell to an empty bank slot numbered
        // row by row.
        for (int row = 0; row < slots.length; row++) {
            for (int col = 0; col < slots[row].length; col++) {
                ((Button)slots[row][col].getChildren().get(0)).setStyle(new Button.ButtonStyle());
                slots[row][col].setUserObject(ItemInfo.fromSlot("bank", slots[row].length * row + col));
            }
        }
    }
    
    @Override
    public void initialize(Skin skin, float width, final float height, ClickListener listener) {
        super.initialize(skin, width, height, listener);
        
        panel = new Table();
        panel.setBackground(skin.getDrawable("ShopWindow"));
        windowScale = BattleEffects.regionAspectRatio("ShopWindow", skin);

        closeButton = BattleEffects.createCancelButton(skin);
        
        titleLabel = new Label("BANK", titleStyle);
        dropHint = new Label("DROP YOUR ITEMS TO SAVE THEM", hintStyle);
        
        slots = new Button[4][4];
        for (int row = 0; row < slots.length; row++) {
            for (int col = 0; col < slots[0].length; col++) {
                slots[row][col] = new Button(slotStyle);                
            }
        }
        
        final float tableHeight = panelHeight;
        // Width is the height divided by the ShopWindow ratio, the inverse of how BasePanel gets
        // panelHeight from panelWidth, so the window keeps its region's proportions.
        final float tableWidth = tableHeight / windowScale;

        final float startingX = 0.078389830508474578f * tableWidth;
        final float startingY = 0.054285714285714284f * panelWidth;
        final float availableHeight = 0.32590051457975981f * panelHeight;
        final float availableWidth = 0.3644067796610169f * tableWidth;
        
        // The local paddingX and paddingY shadow the inherited fields, which are reached through
        // this. Three quarters of each leftover becomes the gap between cells, while each cell is
        // three quarters of the inherited padding.
        final float paddingX = (availableWidth - startingX) - this.paddingX;
        final float paddingY = (availableHeight - startingY) - this.paddingY;
        final float marginX = 0.95974576271186444f * tableWidth;
        final float marginY = 0f;
        
        // Shifts the table left of the base panel position by marginX, which is also reused below
        // as the width of the title and hint labels.
        panel.setBounds(-marginX + panelX, marginY + panelY, tableWidth, tableHeight);
        
        final float elementHeight = paddingY * 0.75f;
        final float elementWidth = paddingX * 0.75f;
        
        final float searchPaddingX = this.paddingX * 0.75f;
        final float searchPaddingY = this.paddingY * 0.75f;

        for (int row = 0; row < slots.length; row++) {
            for (int col = 0; col < slots[row].length; col++) {
                panel.addActor(slots[row][col]);
                // (3 - row) gives row 0 the highest y, so slot numbers run left to right starting
                // from the top row.
                slots[row][col].setBounds(startingX + col * (searchPaddingX + elementWidth), startingY + (3 - row) * (searchPaddingY + elementHeight), searchPaddingX, searchPaddingY);
            }
        }
        
        // The close button is never added to the table, so this position is in the coordinates of
        // whatever parent the caller adds it to through getActors.
        float cancelX = marginX - closeButton.getWidth();
        float cancelY = panelHeight - closeButton.getHeight();

        closeButton.setPosition(cancelX, cancelY);
        closeButton.addListener(listener);
        
        panel.addActor(titleLabel);
        
        titleLabel.setBounds(0, titleY, marginX, titleHeight);
        titleLabel.setAlignment(Align.center);
        
        panel.addActor(dropHint);
        
        dropHint.setBounds(0, titleY - titleHeight * 1.3f, marginX, titleHeight);
        dropHint.setAlignment(Align.center);
        
        // These empty children must exist before resetSlots runs, because it casts child 0 of each
        // slot to Button.
        for (int row = 0; row < slots.length; row++) {
            for (int col = 0; col < slots[0].length; col++) {
                Button background = new Button(new Button.ButtonStyle());
                slots[row][col].add(background);
            }
        }
        
        resetSlots();
    }

    public List getSlots() {
        final List all = new ArrayList();
        for (int row = 0; row < slots.length; row++) {
            for (int col = 0; col < slots[row].length; col++) {
                all.add(slots[row][col]);
            }
        }
        
        return all;
    }

    public Actor[] getActors() {
        return new Actor[] {
            panel,
            closeButton            
        };
    }
    
    public void hide() {
        closeButton.setVisible(false);
        panel.setVisible(false);
    }

    public void show() {
        panel.setVisible(true);
        closeButton.setVisible(true);
        
        // The close button is raised after the table so it draws above it.
        panel.toFront();
        closeButton.toFront();
    }

    public boolean isShowing() {
        return panel.isVisible();
    }
}
