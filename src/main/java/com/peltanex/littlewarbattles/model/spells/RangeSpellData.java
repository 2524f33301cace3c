package com.peltanex.littlewarbattles.model.spells;

public class RangeSpellData {
	
	public SpellData spellData;
	public int minRange;
	public int maxRange;
	public float aimSpeed;
	
	/**
	 * The orientation and maxRange arguments are ignored: maxRange is always 10 and the aim speed
	 * is always 0.21. The level is set to 1, and the cost is stored in spellData.range.
	 */
	public RangeSpellData(SpellData data,
			  			  int cost,
			  			  int minRange,
			  			  int maxRange,
			  			  int orientation,
			  			  float aimSpeed) {

		this.spellData = data;
		this.spellData.level = 1;
		this.spellData.range = cost;
		this.minRange = minRange;
		this.maxRange = 10;
		this.aimSpeed = 0.21f;
	}
}
