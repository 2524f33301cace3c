package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;

/**
 * A specialized container for displaying tooltips.
 * It removes itself from the scene graph when its target actor is no longer on a stage.
 */
final class TooltipContainer extends Container {
	/**
	 * The tooltip listener that owns this container.
	 * Used to track the target actor.
	 */
	private TooltipListener owner;

	/**
	 * Creates a new TooltipContainer with the specified owner and actor.
	 *
	 * @param owner The tooltip listener that manages this container
	 * @param actor The actor to display in the tooltip container
	 */
	TooltipContainer(TooltipListener owner, Actor actor) {
		super(actor);
		this.owner = owner;
	}

	/**
	 * Updates the container's state and removes it from the scene graph if:
	 * 1. The owner has a target actor
	 * 2. The target actor is no longer part of the stage
	 *
	 * @param delta Time elapsed since the last update in seconds
	 */
	@Override
	public final void act(float delta) {
		super.act(delta);
		// Removing itself when the target leaves the stage stops a tooltip from staying on screen
		// after its actor is removed.
		if (this.owner.target != null && this.owner.target.getStage() == null) {
			this.remove();
		}
	}
}
