/*
 * Sidebar tab button whose up, over and down drawables come from skin regions named after the key
 * with off, on and presed suffixes. applyStyle writes those three back into the button's style,
 * which lets a caller undo a different style set on the same object.
 */
package com.peltanex.littlewarbattles.ui.sidebar;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class TabButton
        extends Button {

    private Drawable offState;
    private Drawable onState;
    private Drawable pressedState;

    public TabButton(TabbedSidebar sidebar, Skin skin, String key) {
        super(new ButtonStyle());
        offState     = skin.getDrawable("rightbox_" + key + "_off");
        onState      = skin.getDrawable("rightbox_" + key + "_on");
        pressedState = skin.getDrawable("rightbox_" + key + "_presed");

        applyStyle();
    }

    public void applyStyle() {
        getStyle().up   = offState;
        getStyle().over = onState;
        getStyle().down = pressedState;
    }
}
