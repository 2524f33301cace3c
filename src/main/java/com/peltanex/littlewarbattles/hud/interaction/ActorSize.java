package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A simple data class that stores the dimensions of an Actor.
 * It is used to restore the size of a dragged button after a drag-and-drop operation.
 */
final class ActorSize {
	
	/**
	 * The width of the actor.
	 */
	public float width;
	
	/**
	 * The height of the actor.
	 */
	public float height;

	/**
	 * Creates a new ActorSize instance with dimensions from the specified actor.
	 *
	 * @param actor The actor whose dimensions to capture
	 */
	ActorSize(Actor actor) {
		this.width = actor.getWidth();
		this.height = actor.getHeight();
		// These reads have no effect; only the width and height are kept.
		actor.getX();
		actor.getY();
	}
}
