package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.peltanex.littlewarbattles.model.item.Sized;
import com.peltanex.littlewarbattles.util.PairCallback;

/**
 * A drop target that passes the dragged object and this target's object
 * to a pair callback when something is dropped on it.
 */
public final class SwapDropTarget extends DragAndDrop.Target {

	private PairCallback swapListener;
	private Button button;

	/**
	 * Creates a new drop target for swap operations.
	 * 
	 * @param actor The actor that can receive drop operations
	 * @param swapListener The callback receiving the dragged and the target object
	 */
	public SwapDropTarget(Actor actor, PairCallback swapListener) {
		super(actor);
		this.button = (Button)actor;
		this.swapListener = swapListener;
	}

	/**
	 * Always accepts the drag operation, allowing any item to be dragged over this target.
	 * 
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointer The pointer identifier
	 * @return true to indicate the drag operation is valid
	 */
	@Override
	public final boolean drag(DragAndDrop.Source dragSource, DragAndDrop.Payload payload, float x, float y, int pointer) {
		return true;
	}

	/**
	 * Handles the completion of a drag operation by passing source and target objects to the callback.
	 * 
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 * @param x The x-coordinate of the drop position
	 * @param y The y-coordinate of the drop position
	 * @param pointer The pointer identifier
	 */
	@Override
	public final void drop(DragAndDrop.Source dragSource, DragAndDrop.Payload payload, float x, float y, int pointer) {
		// The dragged actor is the source button, so both buttons must carry a Sized user object
		// or the cast fails.
		Sized source = (Sized)dragSource.getActor().getUserObject();
		Sized target = (Sized)this.button.getUserObject();
		// The dragged object comes first and the target's object second.
		this.swapListener.onPair(source, target);
	}

	/**
	 * Resets the drag-and-drop state.
	 * 
	 * @param dragSource The source of the drag operation
	 * @param payload The data being dragged
	 */
	@Override
	public final void reset(DragAndDrop.Source dragSource, DragAndDrop.Payload payload) {
		super.reset(dragSource, payload);
	}
}
