/*
 * Melee spell info that stores a spell type and a cooldown, with the duration passed to the base
 * class. Float width and height are narrowed to short fields, and getLevel returns 0.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.util.GameUtils;

public class SpellInfoMelee extends BaseSpellInfo {
	public int spellType;
	public short width;
	public short height;
	public int cooldown;

	public SpellInfoMelee(int spellType, float width, float height, int duration, int cooldown) {
		super(duration);
		this.spellType = spellType;
		// The float sizes go through GameUtils.toClampedShort rather than a plain cast to short.
		this.width = GameUtils.toClampedShort(width);
		this.height = GameUtils.toClampedShort(height);
		this.cooldown = cooldown;
	}

	@Override
	public final int getLevel() {
		return 0;
	}

}
