/*
 * Builds a right-hand sidebar table with a background and five tab buttons in one row, leaving the
 * sizes to subclasses. The constructor calls the abstract layout before any subclass constructor
 * body runs. layout can therefore use only the width argument and the fields set earlier here,
 * backgroundAspect and statsAspect. The public methods attach click listeners to single tabs, and
 * the stats tab can be switched to a StatsButton style and back to its tab style.
 */
package com.peltanex.littlewarbattles.ui.sidebar;

import app.battle.BattleEffects;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Sidebar with five tab buttons on one bar; subclasses supply the size fields through layout.
 */
public abstract class TabbedSidebar
        extends Table {

    public static void noop() {}

    private Skin skin;

    private TabButton statsButton;
    /**
     * Aspect ratio of the stats off region; the shown layout divides every button's height by it
     * to get the width.
     */
    protected float   statsAspect;
    private TabButton inventoryButton;
    private TabButton optionsButton;
    private TabButton rankButton;
    private TabButton pvpButton;

    protected float barHeight;
    protected float rowWidth;
    protected float barY;

    protected float contentWidth;
    protected float contentHeight;

    protected float backgroundAspect;

    protected float buttonHeight;
    protected float buttonWidth;
    protected float buttonSpacing;
    protected float tabWidth;

    protected float marginX;
    protected float marginY;

    public TabbedSidebar(Skin skin, float maxWidth, float maxHeight) {

        this.skin = skin;

        background(skin.getDrawable("rightbox_back"));
        backgroundAspect = BattleEffects.regionAspectRatio("rightbox_back", skin);

        statsButton      = new TabButton(this, skin, "stats");
        inventoryButton  = new TabButton(this, skin, "inv");
        optionsButton    = new TabButton(this, skin, "opt");
        rankButton       = new TabButton(this, skin, "rank");
        pvpButton        = new TabButton(this, skin, "pvp");

        // Must be set before layout runs, because layout reads it.
        statsAspect = BattleEffects.regionAspectRatio("rightbox_stats_off", skin);
        layout(maxWidth);

        // The table is offset on x by tabWidth, and its size is the content size computed by
        // layout.
        setBounds(tabWidth, 0, contentWidth, contentHeight);
        addActor(statsButton);
        addActor(inventoryButton);
        addActor(rankButton);
        addActor(optionsButton);
        addActor(pvpButton);

        // PvP takes slot 0 and the other tabs slots 1 to 4. Options sits in slot 4 and rank in slot
        // 3, opposite to the order they are created.
        pvpButton.setBounds       (marginX                                     , barY,  buttonWidth, buttonHeight);
        // Slot n sits at marginX plus n steps of button width plus spacing, with every button at
        // barY.
        statsButton.setBounds     (marginX + (buttonWidth + buttonSpacing)    , barY,  buttonWidth, buttonHeight);
        inventoryButton.setBounds (marginX + (buttonWidth + buttonSpacing) * 2, barY,  buttonWidth, buttonHeight);
        optionsButton.setBounds   (marginX + (buttonWidth + buttonSpacing) * 4, barY,  buttonWidth, buttonHeight);
        rankButton.setBounds      (marginX + (buttonWidth + buttonSpacing) * 3, barY,  buttonWidth, buttonHeight);
    }

    /**
     * Must set tabWidth, contentWidth, contentHeight, marginX, barY, buttonWidth, buttonHeight and
     * buttonSpacing, which the constructor reads right after the call.
     */
    protected abstract void layout(float width);

    public final void addStatsListener(ClickListener listener) {
        statsButton.addListener(listener);
    }

    public final void applyStatsStyle() {
        // Overwrites the stats button's style drawables in place; refreshStatsButton puts the tab
        // drawables back.
        statsButton.getStyle().up = skin.getDrawable("StatsButtonUp");
        statsButton.getStyle().over = skin.getDrawable("StatsButtonOver");
        statsButton.getStyle().down = skin.getDrawable("StatsButtonDown");
    }

    public final void addInventoryListener(ClickListener listener) {
        inventoryButton.addListener(listener);
    }

    public final void refreshStatsButton() {
        statsButton.applyStyle();
    }

    public final void addOptionsListener(ClickListener listener) {
        optionsButton.addListener(listener);
    }

    public final void addRankListener(ClickListener listener) {
        rankButton.addListener(listener);
    }

    public final void addPvpListener(ClickListener listener) {
        pvpButton.addListener(listener);
    }
}
