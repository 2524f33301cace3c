/*
 * Orbiting particle whose color blends linearly through a list of colors. It spends 101 updates on
 * each pair, then moves on to the next pair and wraps at the end of the list. Apart from the
 * context, position and first color, the constructor passes fixed orbit values to the parent.
 */
package com.peltanex.littlewarbattles.model.effects;

import app.battle.GameContext;

import com.badlogic.gdx.graphics.Color;

import java.util.ArrayList;

public final class ColorCyclingParticle extends OrbitingParticle {
	private ArrayList colors;
	private int fromIndex;
	private int toIndex;
	private int frameCount;

	public ColorCyclingParticle(GameContext ctx, float x, float y, float zLevel, float spreadDistToJ, float speed, float wobble, ArrayList colors, float alphaChange) {
		// The first color is read here, so an empty list fails at construction.
		super(ctx, x, y, 40f, 100f, 0.05f, 0f, (Color) colors.get(0), 0.01f);
		this.colors = colors;
		this.frameCount = 0;
		this.fromIndex = 0;
		// With three colors, the pairs run 0→1, 1→2, 2→0; with a single color both indices are 0
		// and the color never changes.
		this.toIndex = (this.fromIndex + 1) % colors.size();
	}

	@Override
	protected final void onUpdate() {
		// Do color cycling
		int blendDuration = 100;
		
		// At frameCount 50, p1 is 0.5 and each channel is the average of the two colors.
		float p1 = (float) this.frameCount / (float) blendDuration;
		
		// Alpha is kept from the effect's current color, which the parent's update has just set.
		this.effect.setColor(((Color) this.colors.get(this.fromIndex)).r * (1.0f - p1) + ((Color) this.colors.get(this.toIndex)).r * p1, 
				((Color) this.colors.get(this.fromIndex)).g * (1.0f - p1) + ((Color) this.colors.get(this.toIndex)).g * p1, 
				((Color) this.colors.get(this.fromIndex)).b * (1.0f - p1) + ((Color) this.colors.get(this.toIndex)).b * p1, 
				this.effect.getColor().a);
		
		this.frameCount++;
		
		if (this.frameCount > blendDuration) {
			this.frameCount = 0;
			this.fromIndex = toIndex;
			this.toIndex = (this.fromIndex + 1) % this.colors.size();
		}
	}
}
