/*
 * Ranged spell info that stores only a spell type alongside the base duration; getLevel returns 1.
 */
package com.peltanex.littlewarbattles.model.spells;

public class SpellInfoRange extends BaseSpellInfo {
	public int spellType;

	public SpellInfoRange(int spellType, int duration) {
		super(duration);
		this.spellType = spellType;
	}

	@Override
	public final int getLevel() {
		return 1;
	}

}
