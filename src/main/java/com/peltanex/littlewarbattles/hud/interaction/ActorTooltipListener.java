package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * A tooltip listener that tracks the currently hovered actor.
 * This class extends TooltipListener to show tooltips for specific actors
 * while also maintaining reference to the hovered actor.
 */
public final class ActorTooltipListener extends TooltipListener {
	// Reference to the currently hovered actor for tooltip display
	private Actor hoveredActor;

	/**
	 * Creates a new ActorTooltipListener with the specified actor.
	 *
	 * @param actor The actor to show tooltips for
	 */
	public ActorTooltipListener(Actor actor) {
		// Every such listener shares one manager, so all of them use the same offsets and padding.
		super(actor, TooltipConfig.getSharedManager());
	}

	/**
	 * Gets the currently hovered actor.
	 *
	 * @return The currently hovered actor, or null if no actor is hovered
	 */
	public final Actor getHoveredActor() {
		return this.hoveredActor;
	}

	/**
	 * Handles when the cursor enters this actor's area.
	 * Updates the hovered actor reference before calling the parent implementation.
	 *
	 * @param event The input event
	 * @param x The x-coordinate of the cursor
	 * @param y The y-coordinate of the cursor
	 * @param pointer The pointer index
	 * @param fromActor The actor being exited, if any
	 */
	@Override
	public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		// Set before the parent call, because showing the tooltip reads this actor's stage.
		this.hoveredActor = event.getListenerActor();
		super.enter(event, x, y, pointer, fromActor);
	}

	/**
	 * Handles cursor movement over this actor.
	 * Updates the hovered actor reference before calling the parent implementation.
	 *
	 * @param event The input event
	 * @param x The x-coordinate of the cursor
	 * @param y The y-coordinate of the cursor
	 * @return true if the event was handled, false otherwise
	 */
	@Override
	public final boolean mouseMoved(InputEvent event, float x, float y) {
		// Recorded on every move, even while the parent ignores it because the tooltip is already
		// shown.
		this.hoveredActor = event.getListenerActor();
		return super.mouseMoved(event, x, y);
	}

}
