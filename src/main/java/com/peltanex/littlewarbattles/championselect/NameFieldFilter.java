/*
 * Serves as a scene2d TextField's filter: the field asks acceptChar about each typed character and
 * drops the ones it refuses.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Filter for the hero name field: only letters and digits can be typed, so the name sent to the
 * server holds no spaces, quotes or other symbols.
 */
final class NameFieldFilter implements TextField.TextFieldFilter {

    private ChampionSelectScreen screen;

    NameFieldFilter(ChampionSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean acceptChar(TextField textField, char c) {
        return Character.isLetterOrDigit(c);
    }
}
