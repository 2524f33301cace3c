/*
 * Reports the lower and upper bounds of a value range.
 */
package com.peltanex.littlewarbattles.model.item;

public interface Sized
{
	int getMinValue();
	int getMaxValue();
}
