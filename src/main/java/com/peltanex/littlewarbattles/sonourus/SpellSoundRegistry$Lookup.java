package com.peltanex.littlewarbattles.sonourus;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.spells.BaseSpell;
import com.peltanex.littlewarbattles.util.assets.ILookup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds registry keys for one spell sound, from most specific to most generic.
 */
public class SpellSoundRegistry$Lookup implements ILookup {
	
	public final static String ATTACK = "attack";
	final SpellSoundRegistry registry;
	
	/**
	 * @param character - Example : Arthur
	 * @param spell - Example : Slash Cross
	 * @param action - Example : Attack, Attack like meele attack (since this is available), 
	 * impact if different, etc.
	 * 
	 */
	
	public SpellSoundRegistry$Lookup(SpellSoundRegistry registry, BattleCharacter character, BaseSpell spell, String action){
		this.registry = registry;
		// Lower-cased to match the registry keys, which are also lower-cased when the map is
		// built.
		this.character = character.getSubtitle().toLowerCase();
		this.spell = spell.getSpellName().toLowerCase();
		this.action = action;
		// Only RANGE maps to "range"; every other group, including null, falls back to "melee".
		group = findGroup(spell);
	}

	
	private String action, character, spell, group;

	@Override
	public List getKeys(){
		
		/**
		 * Keys are ordered from more specific to less
		 */
		List keys = new ArrayList();
		
		/**
		 * Example : "/group/character/spell/action"
		 * 
		 * Will search for specific sound respectining all given parameters
		 */
		keys.add("/"+group+"/"+character+"/"+spell+"/"+action);
		
		/**
		 * Example : "/group/character/shared/action"
		 * 
		 * Will search for sound only fir character and action
		 */
		keys.add("/"+group+"/"+character+"/shared/"+action);
		
		/**
		 * Example : "/group/shared/action"
		 * 
		 * Will serch for group and action
		 */
		keys.add("/"+group+"/shared/"+action);
		
		/**
		 * Example : "/shared/action"
		 * 
		 * Will search for common action
		 */
		keys.add("/shared/"+action);
		
		return keys;
	}
	
	private String findGroup(BaseSpell spell) {
		BaseSpell.SOUNDGROUP soundGroup = spell.getSoundGroup();
		return soundGroup == BaseSpell.SOUNDGROUP.RANGE ? "range" : "melee";
	}

	public String getAction() {
		return action;
	}

	public String getCharacter() {
		return character;
	}

	public String getSpell() {
		return spell;
	}


	/**
	 * getKeys reads action on every call, so changing it changes the keys produced afterwards.
	 */
	public void setAction(String action) {
		this.action = action;
	}

}
