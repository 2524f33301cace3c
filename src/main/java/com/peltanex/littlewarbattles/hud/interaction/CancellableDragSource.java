package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

/**
 * A drag source that runs a callback when a drag ends without a drop target.
 * The dragged button is always restored to the source button afterwards.
 */
public final class CancellableDragSource extends DragAndDrop.Source {
  private Button draggedButton;
  private Button sourceButton;
  private Runnable onCancel;

  /**
   * Creates a new CancellableDragSource with the specified source actor and cancel callback.
   * 
   * @param sourceActor The actor that initiates the drag operation
   * @param onCancel The task to execute when the drag ends without a target
   */
  public CancellableDragSource(Actor sourceActor, Runnable onCancel) {
    super(sourceActor);
    sourceButton = (Button)sourceActor;
    new DragAndDrop.Payload();
    this.onCancel = onCancel;
  }

  /**
   * Initiates the drag operation by creating a payload with the dragged button.
   * 
   * @param event The input event that triggered the drag
   * @param x The x-coordinate of the touch
   * @param y The y-coordinate of the touch
   * @param pointer The pointer index
   * @return The payload containing the dragged button
   */
  @Override
  public final DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
    // The source button must have at least one child; the first child is the one dragged.
    draggedButton = (Button)sourceButton.getChildren().get(0);
    ActorSize size = new ActorSize(this.draggedButton);
    // The child leaves the source during the drag so it can follow the pointer as the drag actor.
    sourceButton.clearChildren();
    DragAndDrop.Payload payload = new DragAndDrop.Payload();
    payload.setObject(size);
    // Value 1 is the centre alignment, so any scale or rotation is applied about the middle.
    this.draggedButton.setOrigin(1);
    payload.setDragActor(this.draggedButton);
    return payload;
  }

  /**
   * Calls the onCancel object via the Runnable method run() if the drop target is null (canceled operation), then adds the dragged button back to the source.
   * 
   * @param event The input event that triggered the drag stop
   * @param x The x-coordinate of the touch
   * @param y The y-coordinate of the touch
   * @param pointer The pointer index
   * @param payload The payload containing the dragged button
   * @param target The drop target, null if the drag was canceled
   */
  @Override
  public final void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
    // The callback runs before the button is put back, so it sees the source still empty.
    if (target == null) this.onCancel.run();
    ActorSize size = (ActorSize)payload.getObject();
    this.sourceButton.add(draggedButton);
    // The cell would otherwise size from the child's preferred size; the stored size keeps the
    // slot as it was before the drag.
    this.sourceButton.getCell(draggedButton).width(size.width).height(size.height);
    super.dragStop(event, x, y, pointer, payload, target);
  }
}
