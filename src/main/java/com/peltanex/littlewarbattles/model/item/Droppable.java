/*
 * Contract for an item lying in the world that the player collects by holding on it. It exposes
 * the item's box, its item id and its collected state, and uncollect resets that state.
 */
package com.peltanex.littlewarbattles.model.item;

import com.peltanex.littlewarbattles.model.GridCell;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.Renderable;
import com.peltanex.littlewarbattles.model.TileHolder;

public interface Droppable extends TileHolder, HoldTarget, Renderable, GridCell
{
	float getBottomY();
	float getBoundsX();
	float getWidth();
	float getHeight();

	int getItemId();
	boolean isCollected();

	void uncollect();
}
