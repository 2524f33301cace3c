package com.peltanex.littlewarbattles.model.spells;

/**
 * Disposes on one collision
 */
public class DisposeWithOne implements IDisposeBehaviour{
	
	@Override
	public final boolean shouldDispose() {return true;}	
}
