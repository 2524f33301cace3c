/*
 * Death callback that, on its first run only, marks the character dying, locks its controller,
 * starts the death animation and resets its counter.
 */
package com.peltanex.littlewarbattles.model.characters;

final class FinishCallback implements Runnable {

	private BattleCharacter owner;

	FinishCallback(final BattleCharacter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		
		if (!owner.dying) {
			
			owner.dying = true;
			
			owner.controller.lock();
			owner.controller.getAnimations().setAnimation(owner);
			
			owner.counter = 0;
		
		}
		
	}
	
}
