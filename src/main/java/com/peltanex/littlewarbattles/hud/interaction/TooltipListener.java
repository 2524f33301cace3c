package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.TooltipManager;

/**
 * Base class for handling tooltip display and interaction.
 * This class extends InputListener to handle mouse events that trigger tooltip display.
 */
public class TooltipListener extends InputListener {
    // The target actor that this tooltip is attached to
    Actor target;
    // Whether the tooltip is pinned (a touch brings it to front instead of hiding it)
    boolean pinned;
    // The container that holds the tooltip content
    final Container container;
    // The manager responsible for tooltip behavior
    private final TooltipConfig manager;
    // Temporary vector for position calculations
    private static Vector2 scratchVector = new Vector2();

    public TooltipListener(Actor target, TooltipConfig manager) {
        this.manager = manager;
        // The container wraps the target actor itself, which is what the tooltip shows.
        this.container = new TooltipContainer(this, target);
        // Without this the container could take the pointer, causing exit and enter events that
        // would make the tooltip flicker.
        this.container.setTouchable(Touchable.disabled);
    }

    /**
     * Positions the tooltip relative to the target actor.
     *
     * @param target The target actor
     * @param x The x-coordinate of the mouse cursor
     * @param y The y-coordinate of the mouse cursor
     */
    private void positionTooltip(Actor target, float x, float y) {
        this.target = target;
        Stage stage = target.getStage();

        if (stage != null) {
            try {
                // Packing sizes the container to its content so the edge checks below use real
                // sizes; a failure is only printed and the old size is used.
                this.container.pack();
            } catch (Exception e) {
                e.printStackTrace();
            }

            float offsetX = this.manager.offsetX;
            float offsetY = this.manager.offsetY;
            float edgePadding = this.manager.edgePadding;

            // Calculate initial position based on mouse coordinates
            Vector2 position = target.localToStageCoordinates(scratchVector.set(x - offsetX, y - offsetY - this.container.getHeight()));

            // If tooltip would go off the bottom of the screen, place it above the cursor
            if (position.y < edgePadding) {
                // The tooltip is then offsetY above the cursor; this result is not checked against
                // the bottom again.
                position = target.localToStageCoordinates(scratchVector.set(x - offsetX, offsetY + y));
            }

            // Ensure tooltip stays within the left boundary
            if (position.x < edgePadding) {
                position.x = edgePadding;
            }

            // Ensure tooltip stays within the right boundary
            if (position.x + this.container.getWidth() > stage.getWidth() - edgePadding) {
                // Checked after the left clamp, so a container wider than the stage ends up on the
                // right edge and past the left one.
                position.x = stage.getWidth() - edgePadding - this.container.getWidth();
            }

            // Ensure tooltip stays within the top boundary
            if (position.y + this.container.getHeight() > stage.getHeight() - edgePadding) {
                position.y = stage.getHeight() - edgePadding - this.container.getHeight();
            }

            // Set the final position of the tooltip
            this.container.setPosition(position.x, position.y);

            // Calculate and set the origin point for the tooltip
            Vector2 origin = target.localToStageCoordinates(scratchVector.set(target.getWidth() / 2.0F, target.getHeight() / 2.0F));
            origin.sub(this.container.getX(), this.container.getY());
            this.container.setOrigin(origin.x, origin.y);
        }
    }

    /**
     * Pins the tooltip, so that a touch brings it to front instead of hiding it.
     * The argument is ignored; the tooltip is always pinned.
     *
     * @param pinned ignored
     */
    public final void pin(boolean pinned) {
        // Calling this with any value pins the tooltip; nothing unpins it.
        this.pinned = true;
    }

    /**
     * Gets the tooltip manager responsible for this tooltip.
     *
     * @return The tooltip manager
     */
    public final TooltipManager getManager() {
        return this.manager;
    }

    /**
     * Called when the mouse enters the target actor.
     * Positions and shows the tooltip.
     */
    @Override
    public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
        // Pointer -1 means a mouse hover with no touch down, so touches and drags never show the
        // tooltip.
        if (pointer == -1 && !Gdx.input.isTouched()) {
            Actor target = event.getListenerActor();
            // Moving between the target's own children does not show it again.
            if (fromActor == null || !fromActor.isDescendantOf(target)) {
                this.positionTooltip(target, x, y);
                TooltipConfig.showTooltip(this);
            }
        }
    }

    /**
     * Called when the mouse exits the target actor.
     * Hides the tooltip.
     */
    @Override
    public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
        // Moving onto a child of the target keeps the tooltip.
        if (toActor == null || !toActor.isDescendantOf(event.getListenerActor())) {
            TooltipConfig.removeTooltip(this);
        }
    }

    /**
     * Called when the mouse moves while over the target actor.
     * Repositions the tooltip only while it is not shown.
     */
    @Override
    public boolean mouseMoved(InputEvent event, float x, float y) {
        // Once the container is on a stage it stays where it was placed and does not follow the
        // cursor.
        if (this.container.hasParent()) return false;
        this.positionTooltip(event.getListenerActor(), x, y);
        return true;
    }

    /**
     * Called when a mouse button is pressed.
     * Hides the tooltip unless it's pinned.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (this.pinned) {
            this.container.toFront();
        } else {
            TooltipConfig.hideTooltip(this);
        }
        // Returning false lets the touch go on to other listeners such as clicks and drags.
        return false;
    }
}
