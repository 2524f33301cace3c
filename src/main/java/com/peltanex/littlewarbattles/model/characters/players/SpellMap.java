/*
 * Keeps a player's spell states keyed by slot number, advancing all of them together each frame
 * and re-reading their cooldowns on demand. Slots are numbered by insertion order, so the first
 * spell added is slot 0.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpellMap {
	private Map spells = new HashMap();

	public final SpellState getSpell(Integer index) {
		// Returns null for a slot that was never added.
		return (SpellState) spells.get(index);
	}

	public final void refreshCooldowns() {
		Iterator spellIterator = spells.values().iterator();
		
		while (spellIterator.hasNext()) {
			SpellState spell = (SpellState) spellIterator.next();
			spell.refreshCooldown();
		}
	}

	public final void tick(float delta, int spellLevel) {
		Iterator spellIterator = spells.values().iterator();
		while (spellIterator.hasNext()) {
			SpellState spell = (SpellState) spellIterator.next();
			spell.update(delta, spellLevel);
		}
	}	

	public final void addSpell(PlayerLocal.ISpellCooldownUpdater spellUpdater) {
		// The next key is the current size, so keys run 0, 1, 2 in the order spells are added.
		Integer index = spells.size();
		spells.put(index, new SpellState(spellUpdater));
	}
}
