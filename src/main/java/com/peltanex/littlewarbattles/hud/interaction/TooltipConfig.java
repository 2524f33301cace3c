package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.ui.TooltipManager;
import com.badlogic.gdx.utils.Array;

/**
 * Tooltip manager holding the positioning parameters used by TooltipListener.
 * A shared instance is available through getSharedManager().
 */
public final class TooltipConfig extends TooltipManager {
	public float gap;
    // Horizontal offset for tooltip positioning
	public float offsetX;
    // Vertical offset for tooltip positioning
	public float offsetY;
    // Minimum distance kept between the tooltip and the stage edges
	public float edgePadding;
	/**
	 * Created lazily and never reset; changing a field changes every tooltip that uses the shared
	 * manager.
	 */
	private static TooltipConfig sharedInstance;

    public TooltipConfig() {
        this.gap = 2.0F;
        this.offsetX = 15.0F;
        this.offsetY = 19.0F;
        this.edgePadding = 7.0F;
		new Array();
		new PlaceholderTimerTask(this);
	}

    /**
     * Gets the shared instance of TooltipConfig.
     * Creates a new instance if one doesn't exist.
     *
     * @return The shared TooltipConfig instance
     */
    public static TooltipConfig getSharedManager() {
		if (sharedInstance == null) {
		    sharedInstance = new TooltipConfig();
		}
		return sharedInstance;
    }

    /**
     * Hides the specified tooltip listener's container.
     *
     * @param listener The tooltip listener to hide
     */
	public static void hideTooltip(TooltipListener listener) {
		listener.container.remove();
	}

    /**
     * Shows the specified tooltip listener's container in the stage.
     *
     * @param listener The tooltip listener to show
     */
	public static void showTooltip(TooltipListener listener) {
		// Casts to ActorTooltipListener and needs its hovered actor on a stage; a plain
		// TooltipListener would fail here.
		if (listener != null) {
			((ActorTooltipListener)listener).getHoveredActor().getStage().addActor(listener.container);
		}
	}

    /**
     * Removes the specified tooltip listener's container from the stage.
     *
     * @param listener The tooltip listener to remove
     */
	public static void removeTooltip(TooltipListener listener) {
		listener.container.remove();
    }
}
