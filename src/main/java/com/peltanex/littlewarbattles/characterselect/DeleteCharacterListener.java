/*
 * Handles the popup's Delete label: it closes the popup, asks the controller to remove the
 * character, and removes its card from the list.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteCharacterListener extends ClickListener{
	private CharacterSelectScreen screen;
	private int                   characterIndex;

	DeleteCharacterListener(CharacterSelectScreen screen, int characterIndex) {
		this.screen = screen;
		this.characterIndex = characterIndex;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// popupOpen is cleared before anything else so card taps can select again once the popup
		// is gone.
		screen.popupOpen = false;
		screen.popup.clear();
		screen.popup.remove();
		screen.controller.removeCharacter(characterIndex);
		// The card is removed right after the request, without waiting for any reply from the
		// controller.
		screen.characterList.removeCard(characterIndex);
		super.clicked(event, x, y);
	}
	
}
