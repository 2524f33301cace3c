package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;

/**
 * A custom drag source implementation for buttons in the inventory system.
 * Handles the initiation and completion of drag operations for inventory items.
 * When a drag operation starts, the button is removed from its source location,
 * and when it ends, the button is restored to its original position.
 */
public final class ButtonDragSource extends DragAndDrop.Source {
  private Button draggedButton;  // The button being dragged
  private Button sourceButton;   // The original button where the drag started

  public ButtonDragSource(Actor sourceActor) {
    super(sourceActor);
    this.sourceButton = (Button)sourceActor;
    new DragAndDrop.Payload();
  }

  /**
   * Called when a drag operation starts. This method:
   * 1. Captures the button being dragged
   * 2. Stores its size
   * 3. Removes it from the source location
   * 4. Creates a payload containing the button's size information
   * 
   * @param event The input event that triggered the drag
   * @param x The x-coordinate of the touch point
   * @param y The y-coordinate of the touch point
   * @param pointer The pointer index for multi-touch support
   * @return A payload containing the button size information
   */
  @Override
  public final DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
    // The source button must have at least one child; the first child is the one dragged.
    this.draggedButton = (Button)this.sourceButton.getChildren().get(0);
    ActorSize size = new ActorSize(this.draggedButton);
    // The child leaves the source during the drag so it can follow the pointer as the drag actor.
    this.sourceButton.clearChildren();
    DragAndDrop.Payload payload = new DragAndDrop.Payload();
    payload.setObject(size);
    // Value 1 is the centre alignment, so any scale or rotation is applied about the middle.
    this.draggedButton.setOrigin(1);
    payload.setDragActor(this.draggedButton);
    return payload;
  }

  /**
   * Called when a drag operation ends. This method:
   * 1. Retrieves the size information from the payload
   * 2. Adds the button back to its original position
   * 3. Restores its original size
   * 
   * @param event The input event that triggered the drag end
   * @param x The x-coordinate of the touch point
   * @param y The y-coordinate of the touch point
   * @param pointer The pointer index for multi-touch support
   * @param payload The payload containing the button size information
   * @param target The target where the button was dropped (if any)
   */
  @Override
  public final void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
    ActorSize size = (ActorSize)payload.getObject();
    // The button always returns to the source, whether or not a target took the drop; any change
    // in the item lives in the drop callbacks.
    this.sourceButton.add(this.draggedButton);
    // The cell would otherwise size from the child's preferred size; the stored size keeps the
    // slot as it was before the drag.
    this.sourceButton.getCell(this.draggedButton).width(size.width).height(size.height);
    super.dragStop(event, x, y, pointer, payload, target);
  }
}
