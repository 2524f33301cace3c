/*
 * Undoes a class choice when the cancel button is clicked. It clears selectionActive so Enter
 * refuses to proceed, puts the placeholder back in the name field, hides the field and the cancel
 * button, and drops the portrait.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CancelListener extends ClickListener {

    private ChampionSelectScreen screen;

    CancelListener(ChampionSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.screen.selectionActive = false;
        this.screen.nameField.setText("EnterName");
        this.screen.nameField.setVisible(false);
        this.screen.cancelButton.setVisible(false);
        // The removal is queued as a stage action aimed at the portrait, so the image is taken off
        // on the stage's next act. The field is nulled at once.
        this.screen.stage.addAction(Actions.removeActor(this.screen.portrait));
        this.screen.portrait = null;
    }
}
