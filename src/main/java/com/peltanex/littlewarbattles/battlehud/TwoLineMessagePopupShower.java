/*
 * Contract for showing a popup that carries two separate paragraphs of text.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface TwoLineMessagePopupShower {
    void showTwoLinePopup(Stage stage, float width, float height, String paragraph1, String paragraph2);
}
