/*
 * Gesture listener for the battle HUD. On each press, it restarts the first slot when action 0 is
 * allowed and clears the current selection before the normal gesture tracking. Every release sends
 * a warp command.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class BattleGestureListener extends ActorGestureListener {

	private BattleHud hud;
	
	BattleGestureListener(BattleHud hud, float halfTapSquareSize, float tapCountInterval, float longPressDuration, float maxFlingDelay) {
		// The gesture thresholds passed up are these fixed values, in the order half tap square
		// size, tap count interval, long press duration, max fling delay.
		super(20, 0.4f, 1.0f, 0.15f);
		this.hud = hud;
	}

	public final void touchDown (InputEvent event, float x, float y, int pointer, int button) {
		if (hud.commandSender.isActionAllowed(0)) {
			hud.slotOne.restart();
		}
		hud.commandSender.clearSelection();
		super.touchDown(event, x, y, pointer, button);
	}

	/**
	 * Does not call the superclass, so release handling in ActorGestureListener is skipped and
	 * only the warp is sent.
	 */
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {		
		hud.commandSender.sendWarp();
	}
}
