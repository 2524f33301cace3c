/*
 * Empties the name field whenever it is clicked, which drops the "EnterName" placeholder and also
 * any name already typed.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClearNameListener extends ClickListener {

    private ChampionSelectScreen screen;

    ClearNameListener(ChampionSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.screen.nameField.setText("");
    }
}
