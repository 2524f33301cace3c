package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

/**
 * A drop target that accepts all dragged items and performs no action upon drop.
 */
final class AcceptAllDropTarget extends DragAndDrop.Target {

	/**
	 * Creates a new drop target that accepts all dragged items.
	 *
	 * @param inventoryController The controller managing inventory interactions (unused)
	 * @param targetActor The actor that can receive drop operations
	 */
	AcceptAllDropTarget(InventoryController inventoryController, Actor targetActor) {
		// The controller argument is not stored.
		super(targetActor);
	}

	/**
	 * Determines whether the dragged object can be dropped on this target.
	 * This implementation accepts all drag operations.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The payload being dragged
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointerIndex The pointer index for the drag operation
	 * @return Always returns true, indicating the drop is valid
	 */
	@Override
	public final boolean drag(DragAndDrop.Source dragSource, DragAndDrop.Payload payload,
			float x, float y, int pointerIndex) {
		// Returning true shows the drag as valid over this actor, so a drop here counts as a
		// target and the source's cancel path does not run.
		return true;
	}

	/**
	 * Handles the drop operation when an item is released over this target.
	 * This implementation does nothing.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The payload being dropped
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointerIndex The pointer index for the drag operation
	 */
	@Override
	public final void drop(DragAndDrop.Source dragSource, DragAndDrop.Payload payload,
			float x, float y, int pointerIndex) {
	}
}
