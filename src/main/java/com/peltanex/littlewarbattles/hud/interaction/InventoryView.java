/*
 * Abstract inventory screen with four panels (bag, equipped, pet, trade); it turns item lists into
 * buttons with hover tables and routes clicks and controller callbacks to ItemActions.
 * createActors must run first: it sets unit, height, actions, the four panels, the item-button
 * list and the controller, and the later methods dereference all of them. update then resets each
 * panel's slots, detaches the previous double-tap listeners and rebuilds one button per item.
 * Panel visibility changes in pairs of calls: reloadTab or refreshAllPanels first, then one
 * panel's show or hide. Subclasses supply resetState, updateContent, clearLists, buildTabs and
 * fillItemContent.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.peltanex.littlewarbattles.battlehud.ChatScreen;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controllers.ItemActions;
import com.peltanex.littlewarbattles.model.item.ItemHelper;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.assets2.GameFonts;
import com.peltanex.littlewarbattles.championselect.BuyPopup;
import com.peltanex.littlewarbattles.championselect.DeletePopup;
import com.peltanex.littlewarbattles.championselect.SellPopup;
import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class InventoryView implements ChatScreen
{
    /**
     * Layout unit from createActors; hover-table padding is unit/64 on the sides and bottom and
     * unit/128 on top, and every popup is laid out with unit and height.
     */
    protected float unit;
    protected float height;

    protected InventoryPanel bagPanel;
    protected ShopPanel equippedPanel;
    protected BankPanel petPanel;
    protected TradePanel tradePanel;

    Skin skin;
    /**
     * Built in createActors from the InputController; every task and pair listener in this package
     * calls into it, so it is null until createActors has run.
     */
    ItemActions actions;

    private Button.ButtonStyle cancelStyle;

    /**
     * Built at the end of createActors; addAnimatedButton registers each hover table with it, so
     * update must not run before createActors.
     */
    private InventoryController controller;

    /**
     * Last value passed to setTab; BagToggleListener re-applies it and TradeActionListener reads
     * it at call time for handleItemMove.
     */
    int currentTab;

    /**
     * Double-tap listeners added by addItemButton; update detaches each one from its actor and
     * then clears the list before building new buttons.
     */
    private ArrayList itemButtons;

    /**
     * Only the four panel click listeners are built here; the panels, actions and controller wait
     * for createActors, which has the size and the InputController.
     */
    public InventoryView(Skin skin)
    {
        this.skin = skin;
        this.bagClick = new BagClickListener(this);
        this.equippedClick = new BagToggleListener(this);
        this.petClick = new PetToggleListener(this);
        this.tradeClick = new TradeToggleListener(this);
    }

    /**
     * Registers the hover table with the controller and attaches a pinned tooltip listener whose
     * manager has zero initial and reset times and animations turned off.
     */
    private ActorTooltipListener addAnimatedButton(Actor background, Button button)
    {
        this.controller.addTarget(background);

        ActorTooltipListener listener = new ActorTooltipListener(background);
        listener.getManager().initialTime = 0.0F;
        listener.getManager().resetTime = 0.0F;
        listener.getManager().initialTime = 0.0F;
        listener.pinned = true;
        listener.getManager().animations = false;
        button.addListener(listener);

        return listener;
    }

    /**
     * The item is read from the actor's user object, which addItemButton sets. The popup carries a
     * RemoveItemTask that calls handleEquipSwap. It is added to the stage of the bag panel's first
     * actor, so that actor must already be on a stage or addActor is called on null.
     */
    static void showRemovePopup(InventoryView view, Actor actor)
    {
        ItemInfo currentItem = (ItemInfo)actor.getUserObject();

        RemoveItemTask task = new RemoveItemTask(view, currentItem);

        DeletePopup popup = new DeletePopup(view.skin, task, currentItem.getName());

        Actor source = view.bagPanel.getActors()[0];
        Stage stage = source.getStage();
        stage.addActor(popup);

        popup.layout(view.unit, view.height);
    }

    /**
     * Uses the same stage lookup and layout as showRemovePopup; this popup shows the item name and
     * ItemHelper's price and carries a SellItemTask that calls handleUnlock.
     */
    static void showSellPopup(InventoryView view, ItemInfo item)
    {
        String name = item.getName();

        String price = ItemHelper.getPrice(item);

        SellItemTask task = new SellItemTask(view, item);

        SellPopup popup = new SellPopup(view.skin, task, name, price);

        Actor source = view.bagPanel.getActors()[0];
        Stage stage = source.getStage();
        stage.addActor(popup);

        popup.layout(view.unit, view.height);
    }

    /**
     * Buy confirmation for amount units of the item; the UsePotionTask unboxes amount when it
     * runs, so a null amount throws at that point, not here.
     */
    static void showBuyPopup(InventoryView view, ItemInfo item, Integer amount)
    {
        String name = item.getName();

        String price = ItemHelper.getPrice(item);

        UsePotionTask task = new UsePotionTask(view, item, amount);

        BuyPopup popup = new BuyPopup(view.skin, task, name, price);

        Actor source = view.bagPanel.getActors()[0];
        Stage stage = source.getStage();
        stage.addActor(popup);

        popup.layout(view.unit, view.height);
    }

    /**
     * The tooltip manager is the only state all inventory views share; hides what it shows.
     */
    static void resetShared()
    {
        TooltipConfig.getSharedManager().hideAll();
    }

    /**
     * Builds one item button from the panel's factory, stores the item as its user object,
     * attaches a double-tap listener, builds the hover table and then restyles the button's inner
     * child with the item icon. mode is the player level, checked against the required level;
     * limit is the player class, checked against the required class through toClassIndex; owner
     * goes to the factory unchanged.
     */
    private void addItemButton(ItemInfo item, ButtonFactory factory, int mode, int limit, Object owner)
    {
        Button button = factory.createButton(item, owner);
        button.setUserObject(item);

        DoubleTapListener listener = new DoubleTapListener(this, button);
        // Kept so the next update can detach it.
        this.itemButtons.add(listener);
        button.addListener(listener);

        Button.ButtonStyle style;
        // Pets (type 20) get their own tooltip layout
        if (item.getTypeId() == 20)
        {
            ItemInfo currentItem = (ItemInfo)button.getUserObject();

            // Pet hover tables read pet.name, pet.code and offer.type from this map; pet.name is
            // cast to CharSequence, so any other value type throws ClassCastException.
            HashMap<String, Object> parameters = currentItem.getParameters();

            Table backgroundTable = new Table();
            backgroundTable.setBackground(this.skin.getDrawable("inventoryOff"));

            // Padding scales with unit: with unit 640 the sides and bottom get 10 and the top gets
            // 5.
            backgroundTable.padLeft(this.unit / 64.0F);
            backgroundTable.padRight(this.unit / 64.0F);
            backgroundTable.padBottom(this.unit / 64.0F);
            backgroundTable.padTop(this.unit / 128.0F);

            BitmapFont gameFont = GameFonts.getInstance().plainFont7;
            Label.LabelStyle style2 = new Label.LabelStyle(gameFont, Color.WHITE);



            // A pet's name always takes the legendary rarity color, whatever its own level.
            Color levelColor = ItemHelper.getRarityColor("legendary");



            Label labelName = new Label(currentItem.getName(), style2);
            labelName.setColor(levelColor);

            backgroundTable.add(labelName);
            backgroundTable.row();

            Label labelType = new Label("Awesome Pet", style2);
            backgroundTable.add(labelType);
            backgroundTable.row();

            Label labelUserName = new Label((CharSequence)parameters.get("pet.name"), style2);
            backgroundTable.add(labelUserName);
            backgroundTable.row();

            String price = ItemHelper.getPrice(currentItem);
            String currencyName = " g";
            Color priceColor = ItemHelper.getHighlightColor();
            // offer.type chooses currency and color: through-coin gives LC in the warning color,
            // through-points gives GLADIATOR in the danger color, and a missing or other value
            // keeps g in the highlight color. Both checks run, but one string can match at most
            // one of them.
            if ((parameters.containsKey("offer.type")) &&
                    (((String)parameters.get("offer.type")).equals("through-coin")))
            {
                priceColor = ItemHelper.getWarningColor();
                currencyName = "LC";
            }
            if ((parameters.containsKey("offer.type")) &&
                    (((String)parameters.get("offer.type")).equals("through-points")))
            {
                currencyName = "GLADIATOR";

                priceColor = ItemHelper.getDangerColor();
            }
            // For example, price 50 with offer.type through-coin yields the translated price word
            // followed by ': 50 LC'.
            Label labelFinalPrice = new Label(Translations.getInstance().translate(Message.Price) + ": " + price + " " + currencyName, style2);
            labelFinalPrice.setColor(priceColor);

            backgroundTable.add(labelFinalPrice);
            backgroundTable.row();

            addAnimatedButton(backgroundTable, button);

            Actor[] items = this.bagPanel.getActors();
            Actor[] reset1 = this.equippedPanel.getActors();
            Actor[] reset2 = this.tradePanel.getActors();
            Actor[] reset3 = this.petPanel.getActors();

            // Lets the subclass add to the finished hover table and button before the icon is set.
            fillItemContent(backgroundTable, button);

            // The icon drawable name comes from normalizing pet.code; Skin.getDrawable throws if
            // the skin has no drawable by that name.
            String icon = ItemHelper.normalizeRarity((String)item.getParameters().get("pet.code"));

            style = new Button.ButtonStyle();
            style.up = this.skin.getDrawable(icon);
        }
        else
        {
            ItemInfo currentItem = (ItemInfo)button.getUserObject();

            Table backgroundTable = new Table();
            backgroundTable.setBackground(this.skin.getDrawable("inventoryOff"));

            backgroundTable.padLeft(this.unit / 64.0F);
            backgroundTable.padRight(this.unit / 64.0F);
            backgroundTable.padBottom(this.unit / 64.0F);
            backgroundTable.padTop(this.unit / 128.0F);

            // Non-pet items need string values for magic.level, stats.vp, stats.pp, stats.sp,
            // item-price.amount, required-level.level and required-class.number, and non-weapon
            // items also need armor.amount. Integer.parseInt throws on a missing or non-numeric
            // value, and that ends the whole update.
            HashMap<String, Object> parameters = currentItem.getParameters();

            BitmapFont gameFont = GameFonts.getInstance().plainFont7;
            Label.LabelStyle style2 = new Label.LabelStyle(gameFont, Color.WHITE);
            Color levelColor = ItemHelper.getRarityColor((String)parameters.get("magic.level"));

            Label labelName = new Label(currentItem.getName(), style2);
            labelName.setColor(levelColor);

            backgroundTable.add(labelName);
            backgroundTable.row();

            // item-points.amount is optional; the number is appended straight after the translated
            // text.
            if (parameters.containsKey("item-points.amount"))
            {
                int points = Integer.parseInt((String)parameters.get("item-points.amount"));
                Label labelPoints = new Label(Translations.getInstance().translate(Message.ItemPts) + points, style2);
                labelPoints.setColor(new Color(13549567));
                backgroundTable.add(labelPoints);
                backgroundTable.row();
            }

            // Weapon slots show the translated damage word and 'min - max'; other types show armor
            // only when it is above zero, so armor 0 adds no label.
            if (ItemHelper.isWeaponSlot(currentItem.getTypeId()))
            {
                Label labelDamage = new Label(Translations.getInstance().translate(Message.Damage) + " " + (String)parameters.get("damage.min") + " - " + (String)parameters.get("damage.max"), style2);

                backgroundTable.add(labelDamage);
            }
            else
            {
                int armor = Integer.parseInt((String)parameters.get("armor.amount"));

                if (armor > 0)
                {
                    Label labelArmor = new Label(armor + " " + Translations.getInstance().translate(Message.Armor), style2);

                    backgroundTable.add(labelArmor);
                }
            }
            backgroundTable.row();

            // Each stat gets its own row only when positive: vp 5, pp 0 and sp 2 give '+5' with
            // the translated vitality word and '+2' with the translated speed word.
            int vp = Integer.parseInt((String)parameters.get("stats.vp"));
            int pp = Integer.parseInt((String)parameters.get("stats.pp"));
            int sp = Integer.parseInt((String)parameters.get("stats.sp"));

            if (vp > 0)
            {
                Label labelVP = new Label("+" + vp + " " + Translations.getInstance().translate(Message.Vitality), style2);

                backgroundTable.add(labelVP);
                backgroundTable.row();
            }

            if (pp > 0)
            {
                Label labelPP = new Label("+" + pp + " " + Translations.getInstance().translate(Message.Power), style2);

                backgroundTable.add(labelPP);
                backgroundTable.row();
            }

            if (sp > 0)
            {
                Label labelSP = new Label("+" + sp + " " + Translations.getInstance().translate(Message.Speed), style2);

                backgroundTable.add(labelSP);
                backgroundTable.row();
            }

            Label labelFinalPrice = new Label(Translations.getInstance().translate(Message.Price) + ": " + (String)currentItem.getParameters().get("item-price.amount") + " g", style2);

            labelFinalPrice.setColor(ItemHelper.getHighlightColor());
            backgroundTable.add(labelFinalPrice);
            backgroundTable.row();

            Label labelReqLevel = new Label(Translations.getInstance().translate(Message.ReqLevel) + (String)currentItem.getParameters().get("required-level.level"), style2);

            // mode is the player level: with mode 10 and required level 12 the label turns the
            // error color; at 12 or above it stays the style's white.
            if (mode < Integer.parseInt((String)currentItem.getParameters().get("required-level.level"))) {
                labelReqLevel.setColor(ItemHelper.getErrorColor());
            }
            backgroundTable.add(labelReqLevel);
            backgroundTable.row();

            // -1 means no class requirement, so no label; otherwise the label takes the error
            // color when the player's class, mapped by toClassIndex, differs from this number.
            int requiredClass = Integer.parseInt((String)parameters.get("required-class.number"));

            if (requiredClass != -1)
            {
                String requiredClassString = ItemHelper.getClassName(requiredClass);

                Label labelRequiredClass = new Label(Translations.getInstance().translate(Message.ReqClass) + requiredClassString, style2);

                if (ItemHelper.toClassIndex(limit) != requiredClass) {
                    labelRequiredClass.setColor(ItemHelper.getErrorColor());
                }
                backgroundTable.add(labelRequiredClass);
                backgroundTable.row();
            }
            addAnimatedButton(backgroundTable, button);

            Actor[] items = this.bagPanel.getActors();
            Actor[] reset1 = this.equippedPanel.getActors();
            Actor[] reset2 = this.tradePanel.getActors();
            Actor[] reset3 = this.petPanel.getActors();

            fillItemContent(backgroundTable, button);

            // The icon key is built from the type id and magic.level, so magic.level must be
            // present or this throws NullPointerException.
            String icon = ItemHelper.getItemKey(item.getTypeId(), ((String)item.getParameters().get("magic.level")).toString());

            style = new Button.ButtonStyle();
            style.up = this.skin.getDrawable(icon);

        }

        // Expects the factory's button to hold an inner Button as its first child; that child's
        // cell is sized to keep the icon's aspect ratio inside the outer button.
        Button source = (Button)button.getChildren().get(0);

        // Ratio is the icon's minimum width over its minimum height. A tall icon keeps the button
        // height: a 32x64 icon in a 100x100 button gives ratio 0.5 and a 50x100 cell. Otherwise
        // the width is kept: a 64x32 icon gives a 100x50 cell.
        float ratio = style.up.getMinWidth() / style.up.getMinHeight();

        if (style.up.getMinHeight() > style.up.getMinWidth())
        {
            float height = button.getHeight();
            float width = ratio * height;
            button.getCell(source).width(width).height(height);
        }
        else
        {
            float width = button.getWidth();
            float height = width / ratio;
            button.getCell(source).width(width).height(height);
        }
        source.setStyle(style);
        // The cell size and style changed, so the parent tables must lay out again.
        source.invalidateHierarchy();
    }

    /**
     * Copies source into target starting at offset; target needs room for offset plus
     * source.length or this throws ArrayIndexOutOfBoundsException.
     */
    private static void copyActors(Actor[] source, Actor[] target, int offset)
    {
        for (int i = 0; i < source.length; i++) {
            target[(offset + i)] = source[i];
        }
    }

    /**
     * Resets subclass state, then shows the bag panel. Used before showing any single tab.
     */
    final void reloadTab()
    {
        resetState();
        this.bagPanel.show();
    }

    private final ClickListener bagClick;
    private final ClickListener equippedClick;
    private final ClickListener petClick;
    private final ClickListener tradeClick;

    /**
     * After recording the tab, reloadTab shows the bag panel and this also shows the equipped
     * panel, so both end up visible.
     */
    @Override
    public final void setTab(int playerClass)
    {
        this.currentTab = playerClass;
        reloadTab();
        this.equippedPanel.show();
    }
    @Override
    public final void setId(long id) { this.bagPanel.setGold(id); }

    @Override
    public final void setLimit(int limit)
    {
        this.bagPanel.setClassType(limit);
    }

    /**
     * update also calls this with the level once all buttons are rebuilt.
     */
    @Override
    public final void setMode(int mode) { this.bagPanel.setStatsLevel(mode); }

    @Override
    public final void hide()
    {
        refreshAllPanels();
        this.equippedPanel.hide();
    }
    /**
     * Resets state and shows the bag panel together with the trade panel; TradeToggleListener uses
     * it to open trading.
     */
    @Override
    public final void clear() {
        reloadTab();
        this.tradePanel.show();
    }
    /**
     * Closes all panels through refreshAllPanels; PetToggleListener calls it while the pet panel
     * is showing.
     */
    @Override
    public final void show() {
        refreshAllPanels();
        this.petPanel.hide();
    }
    @Override
    public final void scrollToTop() {
        refreshAllPanels();
        this.tradePanel.hide();
    }
    /**
     * Closes all panels through scrollToTop and then calls handleRun; TradeToggleListener calls it
     * while the trade panel is showing.
     */
    @Override
    public final void scrollToBottom() {
        scrollToTop();
        this.actions.handleRun();
    }
    /**
     * This value and setOwner's go to the trade panel as this side's gold and the other side's
     * gold.
     */
    @Override
    public final void setTarget(long points) { this.tradePanel.setMyGold(points); }

    @Override
    public final void setOwner(long points)
    {
        this.tradePanel.setHisGold(points);
    }
    @Override
    public final void dispose() { this.tradePanel.setMyReady(); }

    @Override
    public final void refresh() {
        this.tradePanel.setOfferReady();
    }

    /**
     * Returns the listener that createActors gives to the bag panel, so an outside actor using it
     * toggles the bag the same way.
     */
    @Override
    public final ClickListener getClickListener()
    {
        return this.bagClick;
    }

    /**
     * Called by reloadTab before the bag panel is shown.
     */
    protected abstract void resetState();

    /**
     * Called last by refreshAllPanels, after all four panels are hidden.
     */
    protected abstract void updateContent();

    /**
     * Called by update after the old listeners are detached and before any new button is added.
     */
    protected abstract void clearLists();

    /**
     * Called once by createActors, after all four panels exist and before the first
     * refreshAllPanels.
     */
    protected abstract void buildTabs();

    /**
     * Called by addItemButton with each finished hover table and its button.
     */
    protected abstract void fillItemContent(Table paramTable, Button paramButton);

    /**
     * Rebuilds every item button from five collections. Primary and bag items both go to the bag
     * panel, with owner true for primary items and false for bag items. Equipped items get a null
     * owner. Both trade offer lists pass each item's trade.ownership parameter.
     */
    @Override
    public final void update(Collection primaryItems, Collection bagItems, Collection equippedItems,
            Collection myOfferItems, Collection hisOfferItems, int level, int playerClass)
    {
        this.tradePanel.resetSlotStyles();
        this.equippedPanel.resetSlots();
        this.bagPanel.resetSlots();
        this.petPanel.resetSlots();

        // Detaches each listener from its actor before the list is cleared, so none from the
        // previous update stays attached.
        for (TapListenerBase listener : (ArrayList<TapListenerBase>) this.itemButtons) {
            listener.actor.removeListener(listener);
        }
        this.itemButtons.clear();

        clearLists();

        // Total item points of the primary items
        int itemPoints = 0;
        for (ItemInfo item : (Collection<ItemInfo>) primaryItems) {
            // Only primary items count toward the total: two with 10 and 15 points and one without
            // give 25. A non-numeric value throws NumberFormatException before any new button is
            // built.
            itemPoints = item.getParameters().containsKey("item-points.amount")
                    ? Integer.parseInt((String)item.getParameters().get("item-points.amount")) + itemPoints : itemPoints;
        }

        for (ItemInfo item : (Collection<ItemInfo>) primaryItems) {
            addItemButton(item, this.bagPanel, level, playerClass, Boolean.valueOf(true));
        }
        for (ItemInfo item : (Collection<ItemInfo>) bagItems) {
            addItemButton(item, this.bagPanel, level, playerClass, Boolean.valueOf(false));
        }
        for (ItemInfo item : (Collection<ItemInfo>) equippedItems) {
            addItemButton(item, this.equippedPanel, level, playerClass, null);
        }
        for (ItemInfo item : (Collection<ItemInfo>) myOfferItems) {
            addItemButton(item, this.tradePanel, level, playerClass, item.getParameters().get("trade.ownership"));
        }
        for (ItemInfo item : (Collection<ItemInfo>) hisOfferItems) {
            addItemButton(item, this.tradePanel, level, playerClass, item.getParameters().get("trade.ownership"));
        }

        this.bagPanel.setPoints((long) itemPoints);
        setMode(level);
    }

    /**
     * Hides all four panels and collapses the bag stats before the subclass refreshes content;
     * hide, show and scrollToTop all start here.
     */
    public final void refreshAllPanels()
    {
        this.bagPanel.hide();
        this.equippedPanel.hide();
        this.petPanel.hide();
        this.tradePanel.hide();
        this.bagPanel.collapseStats();
        updateContent();
    }

    public final void showPets() {
        reloadTab();
        this.petPanel.show();
    }

    /**
     * Must run before any method that touches the panels, actions or controller. It builds the
     * panels in the order bag, equipped, pet, trade, lets the subclass build its tabs, closes
     * every panel, and then wires the controller with the filter and callbacks.
     */
    @Override
    public final Actor[] createActors(float size, float aspect, InputController controller)
    {
        this.unit = size;
        this.height = aspect;
        // Every task and pair listener reaches the game through this ItemActions.
        this.actions = new ItemActions(controller);

        this.cancelStyle = new Button.ButtonStyle();
        this.cancelStyle.up = this.skin.getDrawable("CancelButtonUp");
        this.cancelStyle.over = this.skin.getDrawable("CancelButtonOver");
        this.cancelStyle.down = this.skin.getDrawable("CancelButtonDown");


        this.bagPanel = new InventoryPanel();
        this.bagPanel.initialize(this.skin, size, aspect, this.bagClick);

        this.equippedPanel = new ShopPanel();
        this.equippedPanel.initialize(this.skin, size, aspect, this.equippedClick);

        this.petPanel = new BankPanel();
        this.petPanel.initialize(this.skin, size, aspect, this.petClick);

        this.itemButtons = new ArrayList();

        RefreshBagTask respawnTask = new RefreshBagTask(this);
        RefreshTradeTask runTask = new RefreshTradeTask(this);
        IndexCallbackAdapter offerCallback = new IndexCallbackAdapter(this);
        // The trade panel gets tasks that call handleRespawn and handleRun, and an index callback
        // bound to this view.
        this.tradePanel = new TradePanel(respawnTask, runTask, offerCallback);
        this.tradePanel.initialize(this.skin, size, aspect, this.tradeClick);

        buildTabs();

        // Starts with every panel hidden; scrollToTop runs refreshAllPanels again and hides the
        // trade panel.
        refreshAllPanels();
        scrollToTop();

        SelectableFilter filter = new SelectableFilter(this);

        new PetsListener(this);
        NoOpPairListener noOpListener = new NoOpPairListener(this);
        TradeListener tradeCallback = new TradeListener(this);
        EquipListener equipCallback = new EquipListener(this);
        TradeSwapListener swapCallback = new TradeSwapListener(this);
        PetLevelListener petLevelCallback = new PetLevelListener(this);
        // Bag-to-tab moves go through handleItemMove with the current tab, and petLevelCallback is
        // handed along; it opens the buy popup for a persisted item.
        TradeActionListener tabCallback = new TradeActionListener(this, petLevelCallback, tradeCallback);

        this.controller = new InventoryController(this.bagPanel, this.equippedPanel, this.petPanel, this.tradePanel, filter, equipCallback, swapCallback, tabCallback, noOpListener);

        Actor[] items = this.bagPanel.getActors();
        Actor[] reset1 = this.equippedPanel.getActors();
        Actor[] reset2 = this.tradePanel.getActors();
        Actor[] reset3 = this.petPanel.getActors();
        Actor separator = this.bagPanel.getStatsActors()[0];

        // Fixed layout of nine actors: slots 0-1 bag, 2-3 equipped, 4-5 trade, 6-7 pet, and 8 the
        // first bag stats actor. Each panel is expected to supply two actors. More would be
        // overwritten by the next copy, or would throw for the pet panel; fewer leave null slots.
        Actor[] result = new Actor[9];
        copyActors(items, result, 0);
        copyActors(reset1, result, 2);
        copyActors(reset2, result, 4);
        copyActors(reset3, result, 6);
        result[8] = separator;

        return result;
    }
}
