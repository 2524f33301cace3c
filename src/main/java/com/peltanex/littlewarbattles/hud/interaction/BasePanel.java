/*
 * Holds the setup shared by the interaction panels. initialize stores the skin and screen size and
 * builds the slot and label styles. It also derives panel position, size, slot padding and title
 * placement as fractions of the screen and of the inventory region's ratio. Subclasses call it
 * first and then lay out their own actors from these protected fields.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import app.battle.BattleEffects;
import com.peltanex.littlewarbattles.assets2.GameFonts;

public abstract class BasePanel implements ButtonFactory {
    protected float width;
    protected float height;
    
    protected Skin skin;
    
    protected LabelStyle   titleStyle;
    protected LabelStyle   textStyle;
    protected LabelStyle   hintStyle;
    
    /**
     * Grid cells use inventoryOff normally and inventoryOn while the pointer is over them.
     */
    protected ButtonStyle  slotStyle;

    protected float panelX;
    protected float panelY;
    protected float panelWidth;
    protected float panelHeight;
    protected float paddingY;
    protected float paddingX;
    protected float titleY;
    protected float titleHeight;
    
    private float inventoryWidth;
    private float inventoryOnWidth;

    public void initialize(final Skin skin, final float width, final float height, final ClickListener listener) {
        this.width = width;
        this.height = height;
        this.skin = skin;
        
        slotStyle = new Button.ButtonStyle();
        slotStyle.up = skin.getDrawable("inventoryOff");
        slotStyle.over = skin.getDrawable("inventoryOn");
        
        // All three label styles share one color and differ only in font.
        titleStyle = new LabelStyle(GameFonts.getInstance().titleFont1, new Color(0xf5ffcedd));
        hintStyle = new LabelStyle(GameFonts.getInstance().titleFont3, new Color(0xf5ffcedd));
        textStyle = new LabelStyle(GameFonts.getInstance().titleFont2, new Color(0xf5ffcedd));
        
        inventoryWidth = BattleEffects.regionAspectRatio("inventory", skin);
        inventoryOnWidth = BattleEffects.regionAspectRatio("inventoryOn", skin);

        // For a 1500 by 900 screen this gives panelX 512, panelY 225 and panelWidth 1003.
        // panelHeight then scales panelWidth by the inventory region's ratio.
        panelX = 0.34133333333333332f * width;
        panelY = 0f + 0.25f * height;
        panelWidth = 0.66866666666666663f * width;
        panelHeight = panelWidth * inventoryWidth;
        
        paddingY = 0.19725557461406518f * panelHeight;
        // Horizontal padding is the vertical padding divided by the inventoryOn ratio, so a slot
        // sized from both keeps that region's proportions.
        paddingX = paddingY / inventoryOnWidth;

        titleY = 0.85763293310463118f * panelHeight;
        titleHeight = 0.068610634648370496f * panelHeight;
    }
}
