package com.peltanex.littlewarbattles.model;

import com.badlogic.gdx.utils.Timer.Task;

/**
 * Timer task that advances the world's ticker and then its renderer on each run.
 */
final class UpdateTask extends Task{
	private BattleWorld world;
	
	UpdateTask(BattleWorld world) {
		this.world = world;
	}
	
	@Override
	public final void run() {
		// Either part may be null, so each is checked separately and the others still run.
		if(this.world.ticker != null) {
			this.world.ticker.update();
		}
		
		if(BattleWorld.getUpdater(this.world) != null) {
			// The result is fetched but never used.
			BattleWorld.getUpdater(this.world);
		}
		
		if(this.world.renderer != null) {
			this.world.renderer.update();
		}
	}
}
