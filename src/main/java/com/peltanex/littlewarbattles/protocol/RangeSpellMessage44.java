/*
 * Serializes a SpellInfoRange into a 9-byte message that starts with byte 44.
 */
package com.peltanex.littlewarbattles.protocol;

import com.peltanex.littlewarbattles.model.spells.SpellInfoRange;

public final class RangeSpellMessage44 implements ProtocolMessage {
	
	private SpellInfoRange spell;
	
	public RangeSpellMessage44( SpellInfoRange spell ) {
		this.spell = spell;
	}

	@Override
	public final byte[] toBytes() {
		
		final int spellType = spell.spellType;
		final int level = spell.level;
		
		final byte[] result = new byte[ 9 ];
		result[ 0 ] = 44;
		// Spell type takes two bytes, low byte first, and level takes one. A null spell throws at
		// the field reads above, and bytes 4 to 8 stay zero.
		result[ 1 ] = ( byte ) ( spellType );
		result[ 2 ] = ( byte ) ( spellType >> 8 );
		result[ 3 ] = ( byte ) level;
		return result;
	}

}
