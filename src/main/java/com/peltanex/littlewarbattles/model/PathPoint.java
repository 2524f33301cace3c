/*
 * A positioned step for a character that carries an owner, a character type and an x/y position;
 * subclasses decide how it is applied. buildPath produces a list of PathStepOne points running
 * from another point toward this one, for callers to apply one by one.
 */
package com.peltanex.littlewarbattles.model;

import java.util.ArrayList;

public abstract class PathPoint implements MoveEffect {

	protected float posX;
	protected float posY;
	protected int type;
	public int owner;

	public PathPoint(int owner, int characterType, float posX, float posY) {
		this.posX = posX;
		this.posY = posY;
		this.owner = owner;
		this.type = characterType;
	}

	// Interpolates between s and this point in at most 23 steps.
	public final ArrayList buildPath(boolean b, final PathPoint s) {
		final ArrayList<PathStepOne> arrayList = new ArrayList<PathStepOne>();
		// The same position on both ends yields a single step at that spot.
		if (this.posX == s.posX && this.posY == s.posY) {
			arrayList.add(new PathStepOne(this.owner, this.type, this.posX, this.posY));
		}
		else {
			final float n = s.posX - this.posX;
			final float n2 = s.posY - this.posY;
			// The squared distance is rounded before the square root; for example, dx 6 and dy 8
			// give 100, so 10 steps before scaling.
			final int round = Math.round(n * n + n2 * n2);
			int n3 = (int)Math.sqrt(round);
			// When b is true the step count is halved, otherwise it grows by 30%: a distance of 10
			// becomes 5 or 13.
			if (!b) {
				n3 = n3 * 13 / 10;
			}
			else {
				n3 /= 2;
			}
			int n4 = n3;
			if (n3 > 23) {
				n4 = 23;
			}
			// Short distances can round to zero steps; for example, a distance of 1 with b set
			// gives 1 / 2 = 0, and clamping to 1 keeps the division below defined.
			if (n4 <= 0) {
				n4 = 1;
			}
			final float n5 = (this.posX - s.posX) / n4;
			final float n6 = (this.posY - s.posY) / n4;
			// Steps start exactly at s and stop one increment short of this point; with 5 steps
			// from x 0 to 10, x goes 0, 2, 4, 6, 8.
			for (int i = 0; i < n4; ++i) {
				arrayList.add(new PathStepOne(this.owner, this.type, s.posX + i * n5, s.posY + i * n6));
			}
		}
		return arrayList;
	}
}
