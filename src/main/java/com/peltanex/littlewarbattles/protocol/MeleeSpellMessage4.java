/*
 * Serializes a SpellInfoMelee into a 9-byte message that starts with byte 4, and uses every byte.
 */
package com.peltanex.littlewarbattles.protocol;

import com.peltanex.littlewarbattles.model.spells.SpellInfoMelee;

public final class MeleeSpellMessage4 implements ProtocolMessage {
	
	private SpellInfoMelee spell;
	
	public MeleeSpellMessage4( SpellInfoMelee spell ) {
		this.spell = spell;
	}

	@Override
	public final byte[] toBytes() {
		final byte[] result = new byte[ 9 ];
		// The spell's fields are read into locals before packing. A null spell throws here.
		final int spellType = spell.spellType;
		final short width = spell.width;
		final short height = spell.height;
		final int level = spell.level;
		final int cooldown = spell.cooldown;
		
		result[ 0 ] = 4;
		// Type and level take one byte each. Width, height and cooldown take two bytes each, low
		// byte first, so a width of 300 gives 44 then 1.
		result[ 1 ] = ( byte ) ( spellType );
		result[ 2 ] = ( byte ) ( width );
		result[ 3 ] = ( byte ) ( width >> 8 );
		result[ 4 ] = ( byte ) ( height );
		result[ 5 ] = ( byte ) ( height >> 8 );
		result[ 6 ] = ( byte ) ( level );
		result[ 7 ] = ( byte ) ( cooldown );
		result[ 8 ] = ( byte ) ( cooldown >> 8 );
		
		return result;
	}

}
