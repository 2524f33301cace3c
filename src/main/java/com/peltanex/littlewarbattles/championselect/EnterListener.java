/*
 * Checks and submits the player's choice when the enter button is clicked. Without a chosen class,
 * or with an empty or placeholder name, it shows a code-5 message; otherwise it builds the loading
 * popup and asks the controller to create a character from the selected class index and the typed
 * name. Clicks while input is locked are only logged.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * Locks input before checking, so a second click is ignored until load() unlocks it, or dismissing
 * a validation message (unlockInput()) does.
 */
final class EnterListener extends ClickListener {

    private ChampionSelectScreen screen;

    EnterListener(ChampionSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (!this.screen.inputLocked) {
            this.screen.inputLocked = true;
            ChampionSelectScreen.playHardClick();
            if (!this.screen.selectionActive) {
                this.screen.showMessage(5, "Select class first");
            } else if (!this.screen.nameField.getText().isEmpty() && !this.screen.nameField.getText().equals("EnterName")) {
                LoadingPopUpManager.getInstance().build();
                this.screen.controller.createCharacter(this.screen.selectedClass,
                        this.screen.nameField.getText());
            } else {
                this.screen.showMessage(5, "Please enter a name");
            }
        } else {
            Logger2.getInstance().log("Double click");
        }
    }
}
