/*
 * Stores the level given at construction; subclasses supply getLevel.
 */
package com.peltanex.littlewarbattles.model.spells;

public abstract class BaseSpellInfo {

	public int level;
	public abstract int getLevel();	
	
	public BaseSpellInfo(int level) {
		this.level = level;
	}
}
