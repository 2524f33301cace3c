/*
 * Builds a two-level table of translated skill names when the class is first loaded. Each class
 * type maps to its own table from skill index 0-3 to a translated name, and getSkillName reads
 * through both levels. Every name is translated once, during static initialisation, so the
 * language in effect at that moment stays fixed for the rest of the run. Translations must
 * therefore be ready before any code first touches SkillNames.
 */
package com.peltanex.littlewarbattles.util;

import com.peltanex.littlewarbattles.util.text.Message;
import com.peltanex.littlewarbattles.util.text.Translations;

import java.util.HashMap;

public final class SkillNames {
	/**
	 * The class-type keys 0 to 5 match the numbers that GameUtils.getClassName recognises, so a
	 * given type reaches the same class in both places.
	 */
	private static HashMap skillsByClass = new HashMap();
	
	private static HashMap archerSkills = new HashMap();
	private static HashMap knightSkills = new HashMap();
	private static HashMap paladinSkills = new HashMap();
	private static HashMap warriorSkills = new HashMap();
	private static HashMap lancerSkills = new HashMap();
	private static HashMap necromancerSkills = new HashMap();
	
	static {
		// Each class gets exactly four entries, indices 0 to 3, filled in the same order as the
		// Message constants.
		archerSkills.put(0, Translations.getInstance().translate(Message.ArcherSkill0));
		archerSkills.put(1, Translations.getInstance().translate(Message.ArcherSkill1));
		archerSkills.put(2, Translations.getInstance().translate(Message.ArcherSkill2));
		archerSkills.put(3, Translations.getInstance().translate(Message.ArcherSkill3));
		
		
		
		knightSkills.put(0, Translations.getInstance().translate(Message.KnightSkill0));
		knightSkills.put(1, Translations.getInstance().translate(Message.KnightSkill1));
		knightSkills.put(2, Translations.getInstance().translate(Message.KnightSkill2));
		knightSkills.put(3, Translations.getInstance().translate(Message.KnightSkill3));
		
		paladinSkills.put(0, Translations.getInstance().translate(Message.PaladinSkill0));
		paladinSkills.put(1, Translations.getInstance().translate(Message.PaladinSkill1));
		paladinSkills.put(2, Translations.getInstance().translate(Message.PaladinSkill2));
		paladinSkills.put(3, Translations.getInstance().translate(Message.PaladinSkill3));
		
		
		warriorSkills.put(0, Translations.getInstance().translate(Message.WarriorSkill0));
		warriorSkills.put(1, Translations.getInstance().translate(Message.WarriorSkill1));
		warriorSkills.put(2, Translations.getInstance().translate(Message.WarriorSkill2));
		warriorSkills.put(3, Translations.getInstance().translate(Message.WarriorSkill3));
		
		
		lancerSkills.put(0, Translations.getInstance().translate(Message.LancerSkill0));
		lancerSkills.put(1, Translations.getInstance().translate(Message.LancerSkill1));
		lancerSkills.put(2, Translations.getInstance().translate(Message.LancerSkill2));
		lancerSkills.put(3, Translations.getInstance().translate(Message.LancerSkill3));
		
		necromancerSkills.put(0, Translations.getInstance().translate(Message.NecroSkill0));
		necromancerSkills.put(1, Translations.getInstance().translate(Message.NecroSkill1));
		necromancerSkills.put(2, Translations.getInstance().translate(Message.NecroSkill2));
		necromancerSkills.put(3, Translations.getInstance().translate(Message.NecroSkill3));
		
		
		
		// The outer table is filled last, after all six inner tables hold their names.
		skillsByClass.put(5, archerSkills);
		skillsByClass.put(3, knightSkills);
		skillsByClass.put(4, paladinSkills);
		skillsByClass.put(2, lancerSkills);
		skillsByClass.put(0, warriorSkills);
		skillsByClass.put(1, necromancerSkills);
	}
		
	/**
	 * Logs the class type on every call. An unknown classType makes the outer get return null, and
	 * the cast-and-get then throws NullPointerException. A known class with an index outside 0-3
	 * returns null.
	 */
	public final static String getSkillName(int classType, int index){
		Logger2.getInstance().log("logging skill helper class:" + classType);
		return (String)((HashMap)skillsByClass.get(classType)).get(index); 
	}
}
