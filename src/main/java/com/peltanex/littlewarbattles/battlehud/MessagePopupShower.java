/*
 * Single-method contract for showing a text popup on a stage.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface MessagePopupShower {
    void showPopup(Stage stage, float width, float height, String message);
}
