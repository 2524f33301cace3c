package com.peltanex.littlewarbattles.battlehud;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;

/*
 * A chat panel centred at the bottom of the screen whose input field slides
 * to the top of the screen and gets a highlighted background while focused.
 */
public final class BottomChatPanel extends ChatPanel {
	
	private float focusY;
	
	public BottomChatPanel(Skin skin) {
		super(skin);
		
		alignment = Align.center;
	}

	@Override
	protected final void layoutPanel() {
		layoutAt(width / 2f, 0);
		
		focusY = height - inputHeight;
	}
	
	@Override
	protected final void onFocus() {
		// Swaps the field background for the selection drawable while focused; onBlur sets it back
		// to null.
		inputField.getStyle().background = inputField.getStyle().selection;
		// Both moves keep x at inputX and only slide the field between restY and focusY.
		inputField.addAction(moveTo(inputX, focusY, 0.5f, Interpolation.sineOut));
	}
	
	@Override 
	protected final void onBlur() {
		inputField.getStyle().background = null;
		inputField.addAction(moveTo(inputX, restY, 0.5f, Interpolation.sineOut));
	}
	
}
