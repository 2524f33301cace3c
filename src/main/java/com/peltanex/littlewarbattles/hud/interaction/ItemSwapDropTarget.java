package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;

/**
 * A drop target for item swapping operations.
 * When an item is dropped onto it, the dragged item and this target's item
 * are passed to a pair callback.
 */
public final class ItemSwapDropTarget extends DragAndDrop.Target {

	/**
	 * The callback to be executed when two items are paired.
	 * This callback receives the source and target items involved in the swap operation.
	 */
	private PairCallback swapListener;
	
	/**
	 * The button component that serves as the drop target in the UI.
	 * This button holds the target item data.
	 */
	private Button button;

	/**
	 * Creates a new ItemSwapDropTarget for the specified actor.
	 *
	 * @param actor The actor that will serve as the drop target (must be a Button instance)
	 * @param swapListener The callback to handle the swap operation when items are paired
	 * @throws ClassCastException if the actor is not a Button instance
	 */
	public ItemSwapDropTarget(Actor actor, PairCallback swapListener) {
		super(actor);
		this.button = (Button)actor;
		this.swapListener = swapListener;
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
	 * Handles the completion of a drag-and-drop operation by executing the swap.
	 * This method retrieves the source item from the drag operation and the target item
	 * from this button, then triggers the swap callback with both items.
	 *
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointer The pointer identifier
	 */
	@Override
	public final void drop(DragAndDrop.Source dragSource, DragAndDrop.Payload payload, float x, float y, int pointer) {
		// Both the dragged button and this button must carry an ItemInfo user object or the cast
		// fails.
		ItemInfo source = (ItemInfo)dragSource.getActor().getUserObject();
		ItemInfo target = (ItemInfo)this.button.getUserObject();
		// The dragged item comes first and this target's item second.
		this.swapListener.onPair(source, target);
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
