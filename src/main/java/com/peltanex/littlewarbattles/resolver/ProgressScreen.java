/*
 * Shows a ResetStatsPopup whose confirm action relays an int through a ModelRelay. initialize
 * makes a new ModelRelay and records stage and origin; showItem builds, adds and lays out the
 * popup there, so it needs a prior initialize.
 */
package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.controllers.ModelRelay;
import com.peltanex.littlewarbattles.championselect.ResetStatsPopup;

public final class ProgressScreen implements ProgressScreenListener {
	private Stage 	stage;
	private Skin 		skin;
	private float 	originX;
	private float 	originY;

	ModelRelay model;

	@Override
	public final Actor[] initialize(float originX, float originY, final Stage stage,
			InputController inputController) {

		this.model = new ModelRelay(inputController);

		this.originX = originX;
		this.originY = originY;

		this.stage = stage;

		return null;
	}

	public ProgressScreen(Skin skin) {
		this.skin = skin;
	}

	@Override
	public final void showItem(final int slot, final int stage) {
		// The parameter stage shadows the field: it goes to the action, slot to the popup.
		ProgressItemAction action = new ProgressItemAction(this, stage);
		ResetStatsPopup actor = new ResetStatsPopup(this.skin, action, slot);

		this.stage.addActor(actor);
		actor.layout(this.originX, this.originY);
	}
}
