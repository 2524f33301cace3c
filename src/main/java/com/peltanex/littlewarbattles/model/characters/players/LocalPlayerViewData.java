/*
 * Mutable holder with only public fields and no logic. A writer sets whichever fields a section
 * covers, and a reader sees whatever was last written; nothing here copies or locks between them.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import java.util.Collection;

import com.peltanex.littlewarbattles.controllers.Action;

/**
 * Snapshot of the local player for the HUD. PlayerLocal fills it section by section and the HUD
 * only reads it.
 */
public final class LocalPlayerViewData {

	/**
	 * The collections are raw, so a reader must cast each element to the type the writer stored.
	 */
	public Collection equipmentItems;
	public Collection bagItems;
	public Collection shopItems;
	public Collection tradeItems;
	public Collection acquiredItems;
	public Collection allItems;
	public Collection spareItems;
	public Collection equippedItems;

	public String displayName;

	public int range;
	public int level;
	public int energy;
	public int strength;
	public int agility;
	public int skillLevel;
	public int chosenTarget;
	public int armorTotal;
	public int bonusA;
	public int bonusB;
	public int bonusC;
	public int bonusD;
	public int bonusE;
	public int experience;
	public int xpNeeded;
	public int maxHealth;
	public int healthPercent;
	public int currentHealth;

	public float spellRatio0;
	public float spellRatio1;
	public float spellRatio2;
	public float spellRatio3;
	public float healthScale;
	public float armorReduction;
	public float levelFactor;
	/**
	 * TestGame.walkTo reads posX and posY as the player's map position when it steers toward a
	 * point.
	 */
	public float posX;
	public float posY;

	private final PlayerLocal owner;
	private final Action hud;

	public LocalPlayerViewData(PlayerLocal owner, Action hud) {
		this.owner = owner;
		this.hud = hud;
	}
}
