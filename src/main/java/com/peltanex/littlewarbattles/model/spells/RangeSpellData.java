package com.peltanex.littlewarbattles.model.spells;

public class RangeSpellData {
	
	public SpellData spellData;
	public int minRange;
	public int maxRange;
	public float aimSpeed;
	
	/**
	 * The orientation argument is ignored. The level is set to 1, and the cost is stored in
	 * spellData.range.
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
		this.maxRange = maxRange;
		this.aimSpeed = aimSpeed;
	}
}
