/*
 * Never requests disposal, so contact with a target never ends the spell.
 */
package com.peltanex.littlewarbattles.model.spells;

public class DisposeWithNobody implements IDisposeBehaviour{
	
	@Override
	public final boolean shouldDispose() {return false;}	
}
