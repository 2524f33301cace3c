/*
 * Builds the character inventory window: a background table holding eleven equipment slots, a 4 by
 * 4 bag grid, titles, gold and item point readouts, and a button that toggles a nested
 * ItemPointsPanel. initialize lays these out as fractions of the BasePanel metrics and gives every
 * slot one empty child button. It then calls resetSlots, which restyles those children, tags each
 * slot with its ItemInfo and restores the placeholder art. createButton maps an ItemInfo back to
 * the tagged slot, setClassType swaps the weapon and off-hand placeholders, and the setters push
 * gold and points into labels and the stats panel. The setters, show, hide and resetSlots read
 * fields that only initialize creates.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;
import java.util.List;

final public class InventoryPanel extends BasePanel {
    /**
     * The class number picks the weapon and off-hand placeholder art, and setClassType compares
     * against it.
     */
    private int             classType;
    
    /**
     * resetSlots puts this placeholder art on the empty equipment slots.
     */
    private Drawable        weaponDrawable;
    private Drawable        handoffDrawable;
    private Drawable        armorDrawable;
    private Drawable        hatDrawable;
    private Drawable        bootsDrawable;
    private Drawable        glovesDrawable;
    private Drawable        beltDrawable;
    private Drawable        amuletDrawable;
    private Drawable        ringLeftDrawable;
    private Drawable        ringRightDrawable;
    private Drawable        petDrawable;
    
    /**
     * Created in initialize and hidden at first. Its actors are not part of getActors and come
     * from getStatsActors. InventoryToggleListener reads it directly.
     */
    protected ItemPointsPanel      stats;
    
    private Table       panel;
            
    private Button      armorSlot;
    private Button      bootsSlot;
    private Button      hatSlot;
    private Button      weaponSlot;
    private Button      handoffSlot;
    private Button      glovesSlot;
    private Button      beltSlot;
    private Button      amuletSlot;
    private Button      ringRightSlot;
    private Button      ringLeftSlot;
    private Button      petSlot;
    /**
     * The bag grid is indexed [row][col] with four of each, and bag slot n lives at [n / 4][n %
     * 4].
     */
    private Button      itemSlots[][];
    private Button      closeButton;
    private Button      itemPointsButton;
    
    private Label        equipmentTitle;
    private Label        inventoryTitle;
        
    private Button       goldButton;
    
    private Button      itemPointsIcon;
    private Button      petIcon;
    
    private Label        pointsLabel;
    private Label        goldLabel;
    
    /**
     * Built in the constructor because initialize attaches it to itemPointsButton and hands it to
     * the stats panel.
     */
    private ClickListener toggleListener;
    
    public InventoryPanel() {
        toggleListener = new InventoryToggleListener(this);
    }
    
    @Override
    public Button createButton(final ItemInfo info, final Object object) {
        // object must be a Boolean that tells equipment from bag. A null throws
        // NullPointerException on unboxing, and any other type throws ClassCastException.
        final boolean equipment = (Boolean)object;
        final int slot = info.getSlotNumber();
        // Equipment numbers follow the tags resetSlots sets: 0 armor, 1 hat, 2 boots, 3 weapon, 4
        // off-hand, 5 gloves, 6 belt, 7 amulet, 8 right ring, 9 left ring, 10 pet. Any other
        // equipment number yields null. Bag numbers index the grid, so 6 gives row 1, column 2.
        return equipment ? (slot == 0 ? armorSlot : slot == 1 ? hatSlot : slot == 2 ? bootsSlot : slot == 3 ? weaponSlot : slot == 4 ? handoffSlot : slot == 5 ? glovesSlot : slot == 6 ? beltSlot : slot == 7 ? amuletSlot : slot == 8 ? ringRightSlot : slot == 9 ? ringLeftSlot : slot == 10 ? petSlot : null) : itemSlots[slot / 4][slot % 4];
    }

    public void resetSlots() {
        // Relies on the single empty child that initialize adds to every slot. Clearing its style
        // empties the slot's picture, and the bag slot is re-tagged with index 4 * row + col.
        for (int row = 0; row < itemSlots.length; row++) {
            for (int col = 0; col < itemSlots[row].length; col++) {
                ((Button)itemSlots[row][col].getChildren().get(0)).setStyle(new Button.ButtonStyle());
                itemSlots[row][col].setUserObject(ItemInfo.fromSlot("bag", itemSlots[row].length * row + col));
            }
        }

        ((Button)armorSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)bootsSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)hatSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)weaponSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)handoffSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)glovesSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)amuletSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)beltSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)ringLeftSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)ringRightSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        ((Button)petSlot.getChildren().get(0)).setStyle(new Button.ButtonStyle());
        
        // These numbers must stay in step with the equipment mapping in createButton.
        armorSlot.setUserObject(ItemInfo.fromSlot("equipment", 0));
        hatSlot.setUserObject(ItemInfo.fromSlot("equipment", 1));
        bootsSlot.setUserObject(ItemInfo.fromSlot("equipment", 2));
        weaponSlot.setUserObject(ItemInfo.fromSlot("equipment", 3));
        handoffSlot.setUserObject(ItemInfo.fromSlot("equipment", 4));
        glovesSlot.setUserObject(ItemInfo.fromSlot("equipment", 5));
        amuletSlot.setUserObject(ItemInfo.fromSlot("equipment", 7));
        beltSlot.setUserObject(ItemInfo.fromSlot("equipment", 6));
        ringLeftSlot.setUserObject(ItemInfo.fromSlot("equipment", 9));
        ringRightSlot.setUserObject(ItemInfo.fromSlot("equipment", 8));
        petSlot.setUserObject(ItemInfo.fromSlot("equipment", 10));
        
        // Up, over and down all get the placeholder so an empty equipment slot looks the same
        // under the pointer. Weapon and off-hand use the art last chosen by setClassType.
        weaponSlot.getStyle().over = weaponSlot.getStyle().down = weaponSlot.getStyle().up = weaponDrawable;
        handoffSlot.getStyle().over = handoffSlot.getStyle().down = handoffSlot.getStyle().up = handoffDrawable;
        armorSlot.getStyle().over = armorSlot.getStyle().down = armorSlot.getStyle().up = armorDrawable;
        hatSlot.getStyle().over = hatSlot.getStyle().down = hatSlot.getStyle().up = hatDrawable;
        bootsSlot.getStyle().over = bootsSlot.getStyle().down = bootsSlot.getStyle().up = bootsDrawable;
        glovesSlot.getStyle().over = glovesSlot.getStyle().down = glovesSlot.getStyle().up = glovesDrawable;
        beltSlot.getStyle().over = beltSlot.getStyle().down = beltSlot.getStyle().up = beltDrawable;
        amuletSlot.getStyle().over = amuletSlot.getStyle().down = amuletSlot.getStyle().up = amuletDrawable;
        ringLeftSlot.getStyle().over = ringLeftSlot.getStyle().down = ringLeftSlot.getStyle().up = ringLeftDrawable;
        ringRightSlot.getStyle().over = ringRightSlot.getStyle().down = ringRightSlot.getStyle().up = ringRightDrawable;
        petSlot.getStyle().over = petSlot.getStyle().down = petSlot.getStyle().up = petDrawable;
    }

    /**
     * This only works after initialize, which creates stats.
     */
    public void setStatsLevel(final int level) {
        stats.setPointLevel(level);
    }
    
    public void setGold(final long gold) {
        goldLabel.setText(Long.toString(gold));
    }
    
    @Override
    public void initialize(Skin skin, float width, final float height, ClickListener listener) {
        super.initialize(skin, width, height, listener);
        
        // Reset to 0 to match the inventoryWeapon0 and inventoryHandoff0 art loaded below.
        classType = 0;
        
        panel = new Table();
        panel.setBackground(skin.getDrawable("inventory"));
        
        weaponDrawable = skin.getDrawable("inventoryWeapon0");
        handoffDrawable = skin.getDrawable("inventoryHandoff0");
        armorDrawable = skin.getDrawable("inventoryArmor");
        hatDrawable = skin.getDrawable("inventoryHat");
        bootsDrawable = skin.getDrawable("inventoryBoots");
        glovesDrawable = skin.getDrawable("inventoryGloves");
        beltDrawable = skin.getDrawable("inventoryBelt");
        amuletDrawable = skin.getDrawable("inventoryAmulet");
        ringLeftDrawable = skin.getDrawable("inventoryRingLeft");
        ringRightDrawable = skin.getDrawable("inventoryRingRight");
        petDrawable = skin.getDrawable("inventorypet");
        
        // Each equipment slot gets its own new style object, which resetSlots and setClassType
        // then fill with placeholder art.
        armorSlot = new Button(new Button.ButtonStyle());
        hatSlot = new Button(new Button.ButtonStyle());
        bootsSlot = new Button(new Button.ButtonStyle());
        weaponSlot = new Button(new Button.ButtonStyle());
        handoffSlot = new Button(new Button.ButtonStyle());
        glovesSlot = new Button(new Button.ButtonStyle());
        beltSlot = new Button(new Button.ButtonStyle());
        amuletSlot = new Button(new Button.ButtonStyle());
        ringLeftSlot = new Button(new Button.ButtonStyle());
        ringRightSlot = new Button(new Button.ButtonStyle());
        petSlot = new Button(new Button.ButtonStyle());
        
        closeButton = BattleEffects.createCancelButton(skin);
        
        ButtonStyle style = new Button.ButtonStyle();
        style.up = skin.getDrawable("ItemPtsButtonUp");
        style.down = skin.getDrawable("ItemPtsButtonDown");
        style.over = skin.getDrawable("ItemPtsButtonOver");
        
        itemPointsButton = new Button(style);
        
        inventoryTitle = new Label(Translations.getInstance().translate(Message.Inventory), titleStyle); //Inventory
        equipmentTitle = new Label(Translations.getInstance().translate(Message.Equipment), titleStyle); //Equipment
        
        goldLabel = new Label("", hintStyle);
        ButtonStyle goldButtonStyle = new Button.ButtonStyle();
        goldButtonStyle.up = skin.getDrawable("GoldUp");
        goldButton = new Button(goldButtonStyle);
        
        pointsLabel = new Label("", hintStyle);
        ButtonStyle icon = new Button.ButtonStyle();
        icon.up = skin.getDrawable("ItemPtsIconUp");
        ButtonStyle pet = new Button.ButtonStyle();
        pet.up = skin.getDrawable("inventorypet2");
        
        itemPointsIcon = new Button(icon);
        petIcon = new Button(pet);
        
        itemSlots = new Button[4][4];
        for (int row = 0; row < itemSlots.length; row++) {
            for (int col = 0; col < itemSlots[0].length; col++) {
                itemSlots[row][col] = new Button(slotStyle);                
            }
        }
        
        // The table sits at the base panel position and size, and every slot below is positioned
        // in the table's own coordinates.
        panel.setBounds(panelX, panelY, panelWidth, panelHeight);
        
        panel.addActor(armorSlot);
        panel.addActor(hatSlot);
        panel.addActor(bootsSlot);
        panel.addActor(weaponSlot);
        panel.addActor(handoffSlot);
        panel.addActor(glovesSlot);
        panel.addActor(beltSlot);
        panel.addActor(amuletSlot);
        panel.addActor(ringRightSlot);
        panel.addActor(ringLeftSlot);
        panel.addActor(petSlot);

        // All equipment geometry is fractions of the table size. Full-size slots share
        // equipmentWidth and equipmentHeight, while the amulet, belt and rings use the smaller
        // pair.
        final float equipmentWidth = 0.083809523809523806f * panelWidth;
        final float equipmentHeight = 0.16295025728987993f * panelHeight;
        
        final float smallEquipmentWidth = 0.042857142857142859f * panelWidth;
        final float amuletEquipmentHeight = 0.070325900514579758f * panelHeight;
        
        final float leftColumn = 0.091428571428571428f * panelWidth;
        final float firstColumn = 0.21142857142857144f * panelWidth;
        final float secondColumn = 0.32761904761904764f * panelWidth;
        final float amuletColumn = 0.10952380952380952f * panelWidth;
        final float beltColumn = 0.22952380952380952f * panelWidth;
        
        final float weaponRow = 0.49228131071367666f * panelHeight;
        final float gloveRow = 0.31732420091324209f * panelHeight;
        final float petRow = 0.12521440823327615f * panelHeight;
        final float beltRow = 0.41337907375643224f * panelHeight;
        final float hatRow = 0.6655231560891939f * panelHeight;
        final float armorRow = 0.49228131071367666f * panelHeight;
        final float amuletRow = 0.68782161234991417f * panelHeight;
        final float shootRow = 0.23670668953687822f * panelHeight;
        final float ringRow = 0.38250428816466551f * panelHeight;
        
        final float ringLeftColumn = 0.37523809523809526f * panelWidth;
        final float ringRightColumn = 0.32095238095238093f * panelWidth;
        
        // Weapon and off-hand share weaponRow. Hat, armor and boots stack in firstColumn, and the
        // pet sits below the off-hand in secondColumn.
        weaponSlot.setBounds(leftColumn, weaponRow, equipmentWidth, equipmentHeight);
        glovesSlot.setBounds(leftColumn, gloveRow, equipmentWidth, equipmentHeight);

        hatSlot.setBounds(firstColumn, hatRow, equipmentWidth, equipmentHeight);
        armorSlot.setBounds(firstColumn, armorRow, equipmentWidth, equipmentHeight);
        bootsSlot.setBounds(firstColumn, shootRow, equipmentWidth, equipmentHeight);

        handoffSlot.setBounds(secondColumn, weaponRow, equipmentWidth, equipmentHeight);
        amuletSlot.setBounds(amuletColumn, amuletRow, smallEquipmentWidth, amuletEquipmentHeight);
        beltSlot.setBounds(beltColumn, beltRow, smallEquipmentWidth, amuletEquipmentHeight);
        ringLeftSlot.setBounds(ringLeftColumn, ringRow, smallEquipmentWidth, amuletEquipmentHeight);
        ringRightSlot.setBounds(ringRightColumn, ringRow, smallEquipmentWidth, amuletEquipmentHeight);

        petSlot.setBounds(secondColumn, petRow, equipmentWidth, equipmentHeight);
        
        final float startingX = 0.10952380952380952f * panelWidth;
        final float endingX = 0.26095238095238094f * panelWidth;
        final float startingY = 0.054285714285714284f * panelWidth;
        final float endingY = 0.34305315203955502f * panelHeight;
        
        // The local paddingX and paddingY shadow the inherited fields reached through this. Three
        // quarters of each leftover becomes the gap between bag cells, and each cell is three
        // quarters of the inherited padding.
        final float paddingX = (endingX - startingX) - this.paddingX;
        final float paddingY = (endingY - startingY) - this.paddingY;
        final float marginX = 0.5285714285714286f * panelWidth;
        final float marginY = 0f;
        
        final float elementHeight = paddingY * 0.75f;
        final float elementWidth = paddingX * 0.75f;
        
        final float searchPaddingX = this.paddingX * 0.75f;
        final float searchPaddingY = this.paddingY * 0.75f;
        
        for (int row = 0; row < itemSlots.length; row++) {
            for (int col = 0; col < itemSlots[row].length; col++) {
                panel.addActor(itemSlots[row][col]);
                // The grid starts at marginX, just past the middle of the table. (3 - row) puts
                // row 0 on top, so bag numbers run left to right starting from the top row.
                itemSlots[row][col].setBounds(marginX + col * (searchPaddingX + elementWidth), marginY + startingY + (3 - row) * (searchPaddingY + elementHeight), searchPaddingX, searchPaddingY);
            }
        }

        // The close button is not added to the table, so this position is in the coordinates of
        // whatever parent the caller adds it to.
        final float cancelX = panelWidth / 2f + 0.98571428571428577f * panelWidth - closeButton.getWidth();
        final float cancelY = panelHeight / 2.5f + panelHeight - closeButton.getHeight();

        closeButton.setPosition(cancelX, cancelY);
        closeButton.addListener(listener);
        
        panel.addActor(itemPointsButton);        
        // Shifted left by half an equipment width. The button is half an equipment width wide, and
        // half of equipmentWidth times the ItemPtsButtonUp ratio tall.
        final float pointsButtonX = 0.28761904761904766f * panelWidth - 0.5f * equipmentWidth;
        final float otherWidth = equipmentWidth * BattleEffects.regionAspectRatio("ItemPtsButtonUp", skin);
        
        itemPointsButton.setBounds(pointsButtonX, petRow, equipmentWidth / 2f, otherWidth / 2f);
        
        // Clicking flips the stats panel through InventoryToggleListener.
        itemPointsButton.addListener(toggleListener);
        
        panel.addActor(equipmentTitle);
        panel.addActor(inventoryTitle);
        
        // The equipment title spans the left half of the table and the inventory title spans the
        // right half.
        equipmentTitle.setBounds(0, titleY, 0.5f * panelWidth, titleHeight);
        inventoryTitle.setBounds(0.5f * panelWidth, titleY, 0.5f * panelWidth, titleHeight);
        
        equipmentTitle.setAlignment(Align.center);
        inventoryTitle.setAlignment(Align.center);
        
        panel.addActor(goldLabel);
        panel.addActor(goldButton);
        
        final float goldX = 0.09047619047619047f * panelWidth;
        final float goldY = 0.13036020583190394f * panelHeight;
        
        final float goldWidth = 0.14952380952380953f * panelWidth;
        final float goldHeight = 0.072041166380789021f * panelHeight;
        
        goldLabel.setBounds(goldX, goldY, goldWidth, goldHeight);
        goldLabel.setAlignment(Align.center);
        
        // The gold icon's width comes from the label height over the GoldUp ratio. Placing it at
        // goldX minus that width makes its right edge meet goldLabel's left edge.
        final float gWidth = goldHeight / BattleEffects.regionAspectRatio("GoldUp", skin);
        goldButton.setBounds(goldX - gWidth, goldY, gWidth, goldHeight);
        
        panel.addActor(pointsLabel);
        panel.addActor(itemPointsIcon);
        panel.addActor(petIcon);
        
        final float pointsLabelY = 0.22298457223001403f * panelHeight;
        final float pointsLabelWidth = 0.095238095238095233f * panelWidth;
        pointsLabel.setBounds(goldX, pointsLabelY, pointsLabelWidth, goldHeight);
        
        pointsLabel.setAlignment(Align.center);
        
        // The points icon follows the same rule beside pointsLabel. The pet icon's height is the
        // label height divided by 1.85, and its width comes from the inventorypet2 ratio.
        float w = goldHeight / BattleEffects.regionAspectRatio("ItemPtsIconUp", skin);
        final float pH = goldHeight / 1.85f;
        float pW = pH / BattleEffects.regionAspectRatio("inventorypet2", skin);
        itemPointsIcon.setBounds(goldX - w, pointsLabelY, w, goldHeight);
        petIcon.setBounds(0.32761904761904764f * panelWidth, 0.30017152658661148f * panelHeight, pW, pH);
        
        // Each slot gets exactly one empty child button, which resetSlots later reaches as child
        // 0. This must happen before the resetSlots call below.
        for (int row = 0; row < itemSlots.length; row++) {
            for (int col = 0; col < itemSlots[0].length; col++) {
                Button background = new Button(new Button.ButtonStyle());
                itemSlots[row][col].add(background);                
            }
        }
        
        armorSlot.add(new Button(new Button.ButtonStyle()));
        bootsSlot.add(new Button(new Button.ButtonStyle()));
        hatSlot.add(new Button(new Button.ButtonStyle()));
        weaponSlot.add(new Button(new Button.ButtonStyle()));
        glovesSlot.add(new Button(new Button.ButtonStyle()));
        handoffSlot.add(new Button(new Button.ButtonStyle()));
        amuletSlot.add(new Button(new Button.ButtonStyle()));
        beltSlot.add(new Button(new Button.ButtonStyle()));
        ringLeftSlot.add(new Button(new Button.ButtonStyle()));
        ringRightSlot.add(new Button(new Button.ButtonStyle()));
        petSlot.add(new Button(new Button.ButtonStyle()));
        
        resetSlots();
        
        // The stats panel reuses the same skin and screen size and receives toggleListener as its
        // listener. It starts hidden, so the first click on itemPointsButton shows it.
        stats = new ItemPointsPanel();
        stats.initialize(skin, width, height, toggleListener);
        stats.hide();
    }

    /**
     * Weapon and off-hand art are looked up by class number, so 2 loads inventoryWeapon2 and
     * inventoryHandoff2. An equal number only logs, so the art is reloaded only when the number
     * changes.
     */
    public void setClassType(final int classType) {
        Logger2.getInstance().log("Updating player classtype");
        
        if (classType != this.classType) {
            Logger2.getInstance().log("New classtype" + classType);
            
            this.classType = classType;
        
            weaponDrawable = skin.getDrawable("inventoryWeapon" + classType);
            handoffDrawable = skin.getDrawable("inventoryHandoff" + classType);

            // Only these two slots are restyled here. resetSlots applies the same drawables again
            // whenever it runs.
            weaponSlot.getStyle().over = weaponSlot.getStyle().down = weaponSlot.getStyle().up = weaponDrawable;
            handoffSlot.getStyle().over = handoffSlot.getStyle().down = handoffSlot.getStyle().up = handoffDrawable;
        }
    }
    
    /**
     * The same value feeds both the label text and the stats panel's setGoldTier.
     */
    public void setPoints(final long points) {
        pointsLabel.setText(Long.toString(points));
        stats.setGoldTier(points);
    }
    
    public boolean isShowing() {
        return panel.isVisible();
    }

    public void hide() {
        panel.setVisible(false);
        closeButton.setVisible(false);
    }

    public void show() {
        panel.setVisible(true);
        closeButton.setVisible(true);
        
        // The close button is raised last so it draws above the table.
        panel.toFront();
        closeButton.toFront();
    }

    public Actor[] getActors() {
        return new Actor[] {
            panel,
            closeButton            
        };
    }
    
    /**
     * Returns the 16 bag buttons in row order, then the 11 equipment buttons in a fixed order that
     * differs from their slot numbers.
     */
    public List getSlots() {
        final List all = new ArrayList();
        for (int row = 0; row < itemSlots.length; row++) {
            for (int col = 0; col < itemSlots[row].length; col++) {
                all.add(itemSlots[row][col]);
            }
        }
        
        all.add(armorSlot);
        all.add(bootsSlot);
        all.add(hatSlot);
        all.add(weaponSlot);
        all.add(handoffSlot);
        all.add(glovesSlot);
        all.add(amuletSlot);
        all.add(beltSlot);
        all.add(ringLeftSlot);
        all.add(ringRightSlot);
        all.add(petSlot);
        
        return all;
    }

    public void collapseStats() {
        stats.hide();
    }

    public void expandStats() {
        stats.show();
    }
    
    /**
     * The stats actors are kept apart from getActors, so the caller adds them to the stage
     * separately.
     */
    public Actor[] getStatsActors() {
        return stats.getActors();
    }
}
