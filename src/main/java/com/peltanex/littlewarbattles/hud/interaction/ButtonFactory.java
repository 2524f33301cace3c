package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.peltanex.littlewarbattles.model.item.ItemInfo;

/**
 * A factory interface for creating buttons that represent items in the game's UI.
 */
public abstract interface ButtonFactory {
	
    /**
     * Creates a button representing the specified item.
     *
     * @param itemInfo The information about the item to create a button for
     * @param context Additional context required for button creation
     * @return A Button instance for the item
     */
    Button createButton(ItemInfo itemInfo, Object context);

}
