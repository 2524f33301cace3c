package com.peltanex.littlewarbattles.pvp.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;

/**
 * Handles the join button. The panel always closes; when a mode is selected,
 * the button is expanded, the challenge sound plays and the mode is sent on.
 */
final class ChallengeListener extends ClickListener {
    private PvpController owner;

    ChallengeListener(PvpController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // -1 means no row is checked; otherwise it holds the row's mode, 1 to 3.
        byte selectedIndex = owner.panel.getSelectedIndex();

        if (selectedIndex != -1) {
            // Reset comes first, so the selection is read before it is cleared.
            owner.reset();
            owner.showPanel();
            SoundManagerGame.getInstance().playSoundChallenge();
            owner.screen.sendCommand(selectedIndex);
        } else {
            owner.reset();
        }
    }
}
