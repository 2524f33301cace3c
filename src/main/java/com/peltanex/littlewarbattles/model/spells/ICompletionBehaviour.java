/*
 * Polled during spell updates to decide when to mark the spell disposed.
 */
package com.peltanex.littlewarbattles.model.spells;

public interface ICompletionBehaviour {
	public boolean isComplete();
}
