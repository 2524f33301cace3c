/*
 * Decodes one fixed 11-char record from a char buffer into public spell stats. Char 8 is stored
 * directly as the type, using its raw char code. The other ten chars are read as five pairs
 * through BattleEffects.readShort.
 */
package com.peltanex.littlewarbattles.model.spells;

import app.battle.BattleEffects;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

public class SpellData {
	public BattleCharacter primaryModel;
	public BattleCharacter secondaryModel;
	public int cost;
	public int range;
	public int duration;
	public int type;
	public int speed;
	public int power;
	public int level;

	// Reads an 11-char record starting at index i
	public SpellData(char[] buffer, int i) {
		// The caller must make sure the buffer holds indexes i through i+10; otherwise these reads
		// throw ArrayIndexOutOfBoundsException.
		char buff0, buff1, buff2, buff3, buff4, buff5, buff6, buff7, buff8, buff9, buff10;
		buff0 = buffer[i];
		buff1 = buffer[i + 1];
		buff2 = buffer[i + 2];
		buff3 = buffer[i + 3];
		buff4 = buffer[i + 4];
		buff5 = buffer[i + 5];
		buff6 = buffer[i + 6];
		buff7 = buffer[i + 7];
		buff8 = buffer[i + 8];
		buff9 = buffer[i + 9];
		buff10 = buffer[i + 10];

		type = buff8;
		// Offsets from i: power uses 0-1, cost 2-3, speed 4-5, duration 6-7 and range 9-10.
		power = BattleEffects.readShort(buff0, buff1);
		range = BattleEffects.readShort(buff9, buff10);
		speed = BattleEffects.readShort(buff4, buff5);
		duration = BattleEffects.readShort(buff6, buff7);
		cost = BattleEffects.readShort(buff2, buff3);

		primaryModel = null;
		secondaryModel = null;

	}

}
