/*
 * Returns to the previous screen when the back button is clicked, after a soft click sound, unless
 * the screen's input lock is set by a confirm or a fade-out.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackListener extends ClickListener {

    private ChampionSelectScreen screen;

    BackListener(ChampionSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Reading the shared flag on each click, not at construction, lets the lock set later by
        // EnterListener or fadeOutAll take effect at once.
        if (!this.screen.inputLocked) {
            ChampionSelectScreen.playSoftClick();
            this.screen.controller.returnToPrevious();
        }
    }
}
