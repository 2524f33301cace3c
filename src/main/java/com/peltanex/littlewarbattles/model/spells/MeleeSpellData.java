/*
 * Wraps SpellData for melee spells and adds a range. It writes level 2 and the cost into the
 * passed SpellData object itself, where BaseSpell reads the cost as manaCost.
 */
package com.peltanex.littlewarbattles.model.spells;

public class MeleeSpellData {

	public SpellData spellData;
	public int range;
	
	public MeleeSpellData(SpellData spellData,
						  int cost,
						  int range,
						  int speed) {
		
		this.spellData = spellData;
		this.spellData.level = 2;
		this.spellData.range = cost;
		this.range = range;
	}	
}
