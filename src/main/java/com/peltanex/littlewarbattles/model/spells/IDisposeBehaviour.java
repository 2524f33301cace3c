/*
 * Asked on contact with a target whether that contact should end the spell.
 */
package com.peltanex.littlewarbattles.model.spells;

public interface IDisposeBehaviour {
	boolean shouldDispose();
}
