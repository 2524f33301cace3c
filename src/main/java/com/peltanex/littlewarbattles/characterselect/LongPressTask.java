/*
 * Runs when a card is held for one second, building the delete popup and adding it to the stage.
 * It sets popupOpen first so the pending touch-up does not also select the card. The popup holds a
 * cancel button wired to DismissPopupListener and a Delete label wired to DeleteCharacterListener
 * with the same character id.
 */
package com.peltanex.littlewarbattles.characterselect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer.Task;
import com.peltanex.littlewarbattles.util.Logger2;

final class LongPressTask extends Task{
	private CharacterSlotListener owner;

	LongPressTask(CharacterSlotListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		CharacterSelectScreen screen = owner.screen;
		int index = owner.index;
		screen.popupOpen = true;

		Logger2.getInstance().log("POPUP");

		// A new Table replaces any previous popup reference on each long press.
		screen.popup = new Table();
		screen.popup.setBackground(screen.skin.getDrawable("ButtonChar"));
		// The popup is a fixed 400x200 centred on the screen: with width 1920 and height 1080 its
		// corner is at (760, 440).
		screen.popup.setBounds(screen.width / 2f - 200, screen.height / 2f - 100, 400, 200);

		Button.ButtonStyle cancelStyle = new Button.ButtonStyle();
		cancelStyle.up = screen.skin.getDrawable("cancel_off");
		cancelStyle.over = screen.skin.getDrawable("cancel_on");
		cancelStyle.down = screen.skin.getDrawable("cancel_on");
		Button cancel = new Button(cancelStyle);
		cancel.addListener(new DismissPopupListener(screen));

		Label.LabelStyle fontStyle = new Label.LabelStyle(screen.font, Color.RED);

		Label delete = new Label("Delete", fontStyle);
		delete.addListener(new DeleteCharacterListener(screen, index));
		Table cancelTable = new Table();
		cancelTable.align(Align.topRight);
		// The cancel button is square, one sixth of the popup width: 400 / 6 ≈ 66.7 pixels.
		cancelTable.add(cancel).width(screen.popup.getWidth() / 6).height(screen.popup.getWidth() / 6);

		screen.popup.align(Align.top);
		screen.popup.add(cancelTable).width(screen.popup.getWidth());
		screen.popup.row();
		// The padding is one sixth of the popup height, 200 / 6 ≈ 33.3 pixels below the cancel
		// row.
		screen.popup.add(delete).padTop(screen.popup.getHeight() / 6);

		screen.stage.addActor(screen.popup);
	}
}
