/*
 * Eagerly created singleton sound registry over the sounds folder with the spells filter;
 * getAttack resolves an attack sound through the inherited lookup.
 */
package com.peltanex.littlewarbattles.sonourus;

import com.badlogic.gdx.audio.Sound;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.spells.BaseSpell;

public class SpellSoundRegistry extends BaseSoundRegistry {

	private static SpellSoundRegistry instance = new SpellSoundRegistry();
	private final static String GROUP_MELEE = "melee", GROUP_RANGE = "range";

	protected SpellSoundRegistry() {
		super("sounds", "spells");
	}

	public static SpellSoundRegistry getInstance() {
		return instance;
	}

	public Sound getAttack(BattleCharacter character, BaseSpell spell){
		// The lookup tries keys from the most specific, /group/character/spell/attack, down to
		// /shared/attack.
		SpellSoundRegistry$Lookup lookup = new SpellSoundRegistry$Lookup(this, character, spell, SpellSoundRegistry$Lookup.ATTACK);
		return get(lookup);
	}

}
