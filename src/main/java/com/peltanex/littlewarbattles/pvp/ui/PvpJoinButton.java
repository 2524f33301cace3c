/*
 * Builds the panel's join button with up, down and over images from the skin, and keeps the
 * image's height-to-width ratio.
 */
package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import app.battle.BattleEffects;

final class PvpJoinButton extends Button {
    private String buttonName = "pvp_join";
    private float ratio;

    PvpJoinButton(PvpPanel parent, Skin skin) {
        super();
        ButtonStyle btnStyle = new ButtonStyle();
        btnStyle.up = skin.getDrawable(buttonName + "_up");
        btnStyle.down = skin.getDrawable(buttonName + "_down");
        btnStyle.over = skin.getDrawable(buttonName + "_over");
        setStyle(btnStyle);
        // The panel multiplies its chosen width by this ratio to get the button height.
        ratio = BattleEffects.regionAspectRatio(buttonName + "_up", skin);
    }

    public float getRatio() {
        return ratio;
    }
}
