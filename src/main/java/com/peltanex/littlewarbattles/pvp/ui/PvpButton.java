/*
 * Builds the tab button that opens the PvP panel, a tenth of the parent width wide with its height
 * taken from the image ratio. Its resting spot is near the right edge, one button height below
 * zero. The controller moves it when expanding, restores these stored bounds on collapse, and
 * tracks which state it is in through the expanded flag.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import app.battle.BattleEffects;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Arena opener button placed at the right edge of its parent.
 */
public final class PvpButton extends Button {
    private static String buttonName = "pvp_button";
    // Height-to-width ratio of the button image
    private float ratio;
    private boolean expanded;
    private float buttonWidth;
    private float buttonHeight;
    private float shownX;
    private float hiddenY;

    public PvpButton(Skin skin, float controllerWidth, float controllerHeight) {
        super();
        ButtonStyle style = new ButtonStyle();
        style.up = skin.getDrawable(buttonName + "_up");
        style.over = skin.getDrawable(buttonName + "_over");
        setStyle(style);
        ratio = BattleEffects.regionAspectRatio(buttonName + "_up", skin);
        expanded = false;
        buttonWidth = 0.1f * controllerWidth;
        buttonHeight = buttonWidth * ratio;
        // Leaves a quarter button width of margin on the right; a parent width of 800 gives a
        // width of 80 and an x of 700.
        shownX = controllerWidth - 1.25f * buttonWidth;
        hiddenY = -buttonHeight;
        setBounds(shownX, hiddenY, buttonWidth, buttonHeight);
    }

    public float getRatio() {
        return ratio;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public float getShownX() {
        return shownX;
    }

    public float getHiddenY() {
        return hiddenY;
    }

    public float getButtonWidth() {
        return buttonWidth;
    }

    public float getButtonHeight() {
        return buttonHeight;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
