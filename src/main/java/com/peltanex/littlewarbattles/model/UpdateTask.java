package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * Timer task that sends the world's next queued whois and then drops the selected character once
 * the local player has left it.
 */
final class UpdateTask extends Task{
	private BattleWorld world;
	
	UpdateTask(BattleWorld world) {
		this.world = world;
	}
	
	@Override
	public final void run() {
		// Either part may be null, so each is checked separately and the others still run.
		if(this.world.actionQueue != null) {
			this.world.actionQueue.processNext();
		}
		
		if(BattleWorld.getUpdater(this.world) != null) {
			// The result is fetched but never used.
			BattleWorld.getUpdater(this.world);
		}
		
		if(this.world.characterSelection != null) {
			this.world.characterSelection.releaseIfInvalid();
		}
	}
}
