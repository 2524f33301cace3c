/*
 * Turns one decoded SpellData record into spell objects by matching its type code in an if-else
 * chain. Each recognized code wraps the same SpellData in either MeleeSpellData or RangeSpellData.
 * It then looks up effects from BattleEffects by a class name and builds one spell bound to the
 * given GameContext. Every recognized code yields a list holding exactly one spell; an unknown
 * code logs an error and yields null.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

public class SpellFactory {

	/**
	 * The method keeps no state. Every call allocates a fresh list, wrapper and spell, so two
	 * calls with the same SpellData return distinct spell objects that share that record and
	 * context.
	 */
	public static ArrayList createSpells(SpellData spellData, GameContext gameContext) {
		// This stays null unless some branch matches, so callers must handle a null return rather
		// than expect an empty list.
		ArrayList spells = null;
		// The type is the raw char code taken from position 8 of the record. Each test is plain
		// equality on a distinct value, so the branch order, such as 4 before 2 or 32 before 14,
		// does not change which branch runs.
		if (spellData.type == 0) {
			spells = new ArrayList();
			// Melee branches pass the record's range plus two constants. The third argument is 12
			// in most branches and 24 for types 3, 9, 22, 26 and 32; the fourth is 2 in every
			// melee branch.
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellWarriorTier0 spell = new SpellWarriorTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellWarriorTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 1) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellWarriorTier1 spell = new SpellWarriorTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellWarriorTier1.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 4) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			// The life-steal spell reuses the effect registered under SpellWarriorTier0's class
			// name instead of a name of its own.
			SpellWarriorLifeStealTier0 spell = new SpellWarriorLifeStealTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellWarriorTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 2) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellWarriorTier2 spell = new SpellWarriorTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellWarriorTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 3) {
			spells = new ArrayList();
			// Type 3 is the only warrior tier whose melee wrapper gets 24 instead of 12.
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 24, 2);
			SpellWarriorTier3 spell = new SpellWarriorTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellWarriorTier3.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 5) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellNecromancerTier0 spell = new SpellNecromancerTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellNecromancerTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 6) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellNecromancerTier1 spell = new SpellNecromancerTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellNecromancerTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 7) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellNecromancerTier2 spell = new SpellNecromancerTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellNecromancerTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 8) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellNecromancerTier3 spell = new SpellNecromancerTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellNecromancerTier3.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 9) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 24, 2);
			SpellNecromancerGolemSmash spell = new SpellNecromancerGolemSmash(myBattleData, BattleEffects.obtainSpellEffect(SpellNecromancerGolemSmash.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 10) {
			spells = new ArrayList();
			// Range branches pass four constants after the range. Only type 11 differs, passing 40
			// where the others pass 7, while 10, 1 and 0.21f are the same in all of them. For
			// example, a record whose char 8 has code 10 becomes a SpellLancerTier0 built with 7,
			// 10, 1 and 0.21f.
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			// Range spells receive two effects, a spell effect and a skill effect, both looked up
			// by the same class name. Melee spells receive only the spell effect.
			SpellLancerTier0 spell = new SpellLancerTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellLancerTier0.class.getName()), BattleEffects.obtainSkillEffect(SpellLancerTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 11) {
			spells = new ArrayList();
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 40, 10, 1, 0.21f);
			SpellLancerTier1 spell = new SpellLancerTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellLancerTier1.class.getName()), BattleEffects.obtainSkillEffect(SpellLancerTier1.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 12) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			// The lancer line changes wrapper by tier: types 10 and 11 build RangeSpellData, while
			// 12 and 13 build MeleeSpellData. Moving a tier between the two kinds therefore also
			// changes which effects its constructor needs.
			SpellLancerTier2 spell = new SpellLancerTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellLancerTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 13) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellLancerTier3 spell = new SpellLancerTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellLancerTier3.class.getName()), gameContext);
			spells.add(spell);

		} else if (spellData.type == 32) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 24, 2);
			SpellLancerOrbe spell = new SpellLancerOrbe(myBattleData, BattleEffects.obtainSpellEffect(SpellLancerOrbe.class.getName()), gameContext);
			spells.add(spell);

		} else if (spellData.type == 14) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellKnightTier0 spell = new SpellKnightTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 15) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellKnightTier1 spell = new SpellKnightTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightTier1.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 16) {
			spells = new ArrayList();
			// Knight types 16 and 18 are the ranged entries of that line; 14, 15 and 17 are melee.
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			SpellKnightTier2 spell = new SpellKnightTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightTier2.class.getName()), BattleEffects.obtainSkillEffect(SpellKnightTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 17) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellKnightTier3 spell = new SpellKnightTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightTier3.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 18) {
			spells = new ArrayList();
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			SpellKnightDragonFire spell = new SpellKnightDragonFire(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightDragonFire.class.getName()), BattleEffects.obtainSkillEffect(SpellKnightDragonFire.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 19) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellPaladinTier0 spell = new SpellPaladinTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellPaladinTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 20) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellPaladinTier1 spell = new SpellPaladinTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellPaladinTier1.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 21) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellPaladinTier2 spell = new SpellPaladinTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellPaladinTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 22) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 24, 2);
			SpellPaladinTier3 spell = new SpellPaladinTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellPaladinTier3.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 23) {
			spells = new ArrayList();
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			SpellArcherTier0 spell = new SpellArcherTier0(myBattleData, BattleEffects.obtainSpellEffect(SpellArcherTier0.class.getName()), BattleEffects.obtainSkillEffect(SpellArcherTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 24) {
			spells = new ArrayList();
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			SpellArcherTier1 spell = new SpellArcherTier1(myBattleData, BattleEffects.obtainSpellEffect(SpellArcherTier1.class.getName()), BattleEffects.obtainSkillEffect(SpellArcherTier1.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 25) {
			spells = new ArrayList();
			// Archer types 23 and 24 are ranged, but 25 and 26 are built as melee.
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellArcherTier2 spell = new SpellArcherTier2(myBattleData, BattleEffects.obtainSpellEffect(SpellArcherTier2.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 26) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 24, 2);
			SpellArcherTier3 spell = new SpellArcherTier3(myBattleData, BattleEffects.obtainSpellEffect(SpellArcherTier3.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 29) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			// Types 29 to 31 build generic spells that borrow effects keyed by other classes.
			// Melee uses SpellKnightTier0, ranged uses SpellArcherTier0 for both spell and skill
			// effects, and the healer uses SpellPaladinTier1.
			SpellNSMelee spell = new SpellNSMelee(myBattleData, BattleEffects.obtainSpellEffect(SpellKnightTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 30) {
			spells = new ArrayList();
			RangeSpellData myBattleData = new RangeSpellData(spellData, spellData.range, 7, 10, 1, 0.21f);
			SpellNSRange spell = new SpellNSRange(myBattleData, BattleEffects.obtainSpellEffect(SpellArcherTier0.class.getName()), BattleEffects.obtainSkillEffect(SpellArcherTier0.class.getName()), gameContext);
			spells.add(spell);
		} else if (spellData.type == 31) {
			spells = new ArrayList();
			MeleeSpellData myBattleData = new MeleeSpellData(spellData, spellData.range, 12, 2);
			SpellNSHealer spell = new SpellNSHealer(myBattleData, BattleEffects.obtainSpellEffect(SpellPaladinTier1.class.getName()), gameContext);
			spells.add(spell);
		} else {
			// This runs for any code without a branch, including 27, 28, negatives and anything
			// above 32. For example, type 27 logs "Error Unrecognized Spell Type: 27", and the
			// method then returns null.
			Logger2.getInstance().error("Error Unrecognized Spell Type: " + spellData.type);
		}

		// This is the only return point, and it yields either a one-element list or null; no path
		// produces an empty list.
		return spells;
	}

}
