package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.ObjectCallback;

/**
 * A drop target implementation for handling item-based drag and drop operations.
 * When an item is dropped onto this target, it triggers the associated callback with the dropped item.
 */
public final class ItemDropTarget extends DragAndDrop.Target {

	/**
	 * The callback to be executed when an item is dropped onto this target.
	 * This callback receives the ItemInfo of the dropped item.
	 */
	private ObjectCallback dropListener;

	/**
	 * Creates a new ItemDropTarget for the specified actor with a drop callback.
	 *
	 * @param actor The actor to which this drop target is attached
	 * @param dropListener The callback to be executed when an item is dropped
	 */
	public ItemDropTarget(Actor actor, ObjectCallback dropListener) {
		super(actor);
		this.dropListener = dropListener;
	}

	/**
	 * Determines whether a dragged item can be dropped on this target.
	 * This implementation always accepts any dragged item.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 * @param x The x-coordinate of the drag position
	 * @param y The y-coordinate of the drag position
	 * @param pointer The pointer identifier
	 * @return always true
	 */
	@Override
	public final boolean drag(DragAndDrop.Source dragSource, DragAndDrop.Payload payload, float x, float y, int pointer) {
		return true;
	}

	/**
	 * Handles the completion of a drag-and-drop operation by executing the drop callback.
	 * This method retrieves the dropped item's information and passes it to the registered callback.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointer The pointer identifier
	 */
	@Override
	public final void drop(DragAndDrop.Source dragSource, DragAndDrop.Payload payload, float x, float y, int pointer) {
		// The dragged button must carry an ItemInfo user object or the cast fails.
		ItemInfo item = (ItemInfo)dragSource.getActor().getUserObject();
		
		// Only the dragged item is passed; this target carries no item of its own.
		this.dropListener.onObject(item);
	}

	/**
	 * Resets the drop target state after a drag operation.
	 * This method calls the parent class's reset method.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 */
	@Override
	public final void reset(DragAndDrop.Source dragSource, DragAndDrop.Payload payload) {
		super.reset(dragSource, payload);
	}
}
