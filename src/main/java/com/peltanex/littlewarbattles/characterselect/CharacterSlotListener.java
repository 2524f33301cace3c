/*
 * Handles taps on a character card. A press starts a one-second timer that opens the delete popup,
 * and releasing before it fires cancels it. A release over the card with no popup open requests
 * selection of that character once.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.championselect.LoadingPopUpManager;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;
import com.peltanex.littlewarbattles.util.Logger2;

final class CharacterSlotListener extends ClickListener{
	final CharacterSelectScreen  screen;
	/**
	 * Holds the character id from populateCharacters, not a list position.
	 */
	final int                    index;

	CharacterSlotListener(CharacterSelectScreen screen, int index) {
		this.screen = screen;
		this.index = index;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Cancelling first keeps at most one long press pending, even if a new press begins before
		// the old timer fires.
		if(screen.pressTimer != null){
			screen.pressTimer.cancel();
		}
		// holding the card for a second opens the delete popup
		screen.pressTimer = Timer.schedule(new LongPressTask(this), 1.f);
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// A release within the second stops the popup; after it, the popup is already open and
		// popupOpen makes the check below skip selection.
		if(screen.pressTimer != null){
		screen.pressTimer.cancel();
		}
		// Releasing outside the card, or while the delete popup is open, does not select.
		if (event.getTarget() != null && isOver(event.getListenerActor(), x, y) && !screen.popupOpen) {
			if(!screen.actionPending){
				Logger2.getInstance().log("Cliked select");
				SoundManagerUI.getInstance().playClickHard();
				LoadingPopUpManager.getInstance().build();
				screen.controller.chooseCharacter(index);
				// Nothing here clears the guard; unlockInput does, when the message of a failed select
				// is dismissed.
				screen.actionPending = true;
			} else{
				Logger2.getInstance().log("Double click");
			}
		}

		super.touchUp(event, x, y, pointer, button);
	}
}
