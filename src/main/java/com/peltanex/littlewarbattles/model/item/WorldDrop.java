/*
 * An item dropped on the map that the player collects by holding on it. Its box is the icon scaled
 * to 70 percent and centred on the given point. The constructor builds a HoldControl, and the
 * press, release, bounds, hit test and draw calls are passed on to it. onHoldComplete marks the
 * drop collected and drawWithProgress draws a small bar over it. uncollect clears the flag and
 * cancels the hold so the drop can be collected again.
 */
package com.peltanex.littlewarbattles.model.item;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.model.BaseTileHolder;
import com.peltanex.littlewarbattles.model.HoldAttackControl;
import com.peltanex.littlewarbattles.model.HoldControl;
import com.peltanex.littlewarbattles.model.TimedHoldControl;
import com.peltanex.littlewarbattles.util.Logger2;

public final class WorldDrop extends BaseTileHolder implements Droppable
{
	/**
	 * Stores the level argument of the constructor and is returned as the item id.
	 */
	private int itemId = 0;
	private float width, height; // -geometry
	private float x,y;

	private String label;
	private TextureRegion icon, barBackground, barFill;
	private HoldControl behaviour;

	private boolean collected;
	private BitmapFont font;
	private float labelWidth;

	public WorldDrop(int level, float x, float y, String name, TextureRegion icon, TextureRegion barBackground, TextureRegion barFill, BitmapFont font, boolean bold)
	{
		itemId = level;
		this.font = font;

		float w = icon.getRegionWidth();
		float h = icon.getRegionHeight();
		// For example, a 32 by 32 icon gives a 22.4 by 22.4 box. x and y then become its
		// lower-left corner, 11.2 left of and below the given point.
		width = icon.getRegionWidth() * .7f;
		height = icon.getRegionHeight() * .7f;
		this.x = x - width / 2;
		this.y = y - height / 2;
		this.icon = icon;
		this.label = name;
		this.barBackground = barBackground;
		this.barFill = barFill;

		// A drop that is not bold wraps the timed hold in a HoldAttackControl. Both cases pass the
		// same 1.5 and 15 arguments to TimedHoldControl.
		if (!bold)
		{
			behaviour = new HoldAttackControl(this, new TimedHoldControl(this, 1.5f, 15f));
		}
		else
			behaviour = new TimedHoldControl(this, 1.5f, 15f);

		collected = false;

		// Estimated label width, used to center the label.
		labelWidth = name.length() * font.getSpaceXadvance() * 2.3f;
	}

	/**
	 * The arguments are a point and a radius passed straight to the hold control. They do not
	 * change this drop's box.
	 */
	@Override
	public void setBounds(float x, float y, float radius)
	{
		this.behaviour.update(x, y, radius);
	}

	/**
	 * The frame number is ignored, and every call presses the hold control.
	 */
	@Override
	public void setFrame(int frame)
	{
		this.behaviour.press();
	}

	@Override
	public void draw2(SpriteBatch batch)
	{
		this.behaviour.draw(batch);
	}

	/**
	 * Draws a bar 10 wide and 2 high, centred on the top edge of the box. The fill width is 10
	 * times percentage, so 0.5 draws a fill 5 wide.
	 */
	@Override
	public void drawWithProgress(SpriteBatch batch, float percentage)
	{
		batch.draw(this.barBackground, this.x + this.width/2 - 5, this.y + this.height, 10.0f, 2.0f);
		batch.draw(this.barFill, this.x + this.width/2 - 5, this.y + this.height, 10 * percentage, 2);
	}

	@Override
	public boolean hitTest(float x, float y)
	{
		return this.behaviour.isInside(x, y);
	}

	@Override
	public void onHoldComplete()
	{
		this.collected = true;
	}

	@Override
	public void draw(SpriteBatch batch)
	{
		// The label sits 8 units above the top edge, centred with the estimated labelWidth worked
		// out in the constructor.
		font.draw(batch, label, x + width / 2 - labelWidth / 2, y + height + 8.0f);
	}

	@Override
	public void render(SpriteBatch batch, float deltaTime)
	{
		if (icon == null)
		{
			Logger2.instance().log("Error rendering drop");
			return;
		}

		// Position and size are cut to int before drawing, so a 22.4 box is drawn 22 wide.
		batch.draw(icon, (int)this.x, (int)this.y, (int)this.width, (int)this.height);
	}

	@Override
	public float getX()
	{
		return this.x;
	}

	@Override
	public void reset()
	{
		this.behaviour.release();
	}

	@Override
	public float getY()
	{
		return this.y;
	}

	@Override
	public int getPixelY()
	{
		return (int) y;
	}

	@Override
	public boolean isBlocking()
	{
		return true;
	}

	/**
	 * The bottom and the bounds x are the lower-left corner, the same values that getY and getX
	 * return.
	 */
	@Override
	public float getBottomY()
	{
		return this.y;
	}

	@Override
	public float getBoundsX()
	{
		return this.x;
	}

	@Override
	public float getWidth()
	{
		return this.width;
	}

	@Override
	public float getHeight()
	{
		return this.height;
	}

	@Override
	public int getItemId()
	{
		return this.itemId;
	}

	@Override
	public boolean isCollected()
	{
		return this.collected;
	}

	@Override
	public void uncollect()
	{
		// The flag is cleared before the hold is cancelled, so isCollected is false once this
		// returns.
		this.collected = false;
		this.behaviour.cancel();
	}

	@Override
	public String toString()
	{
		return "drop:" + this.label + " x:" + x + " , y:" + y;
	}
}
