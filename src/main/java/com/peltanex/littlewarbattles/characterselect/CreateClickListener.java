/*
 * Handles the create card and the add button. It sends one creation request and then ignores
 * further clicks until a timer clears the guard 1.5 seconds later.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.championselect.LoadingPopUpManager;
import com.peltanex.littlewarbattles.sonourus.SoundManagerUI;
import com.peltanex.littlewarbattles.util.Logger2;

final class CreateClickListener extends ClickListener{
	
	private CharacterSelectScreen screen;

	CreateClickListener(CharacterSelectScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		if(!screen.actionPending){
			SoundManagerUI.getInstance().playClickHard();
			Logger2.getInstance().log("Cliked create");
			// Unlike selection, this guard does not wait for unlockInput. For example, a second
			// click at 1.0 s is logged and ignored, while one at 2.0 s is sent.
			screen.controller.requestCharacterCreation();
			screen.actionPending = true;
			// the reset task runs after 1.5 seconds
			Timer.schedule(new ResetClickGuardTask(screen), 1.5f);
		}else{
			Logger2.getInstance().log("Double click!");
		}
	}
}
