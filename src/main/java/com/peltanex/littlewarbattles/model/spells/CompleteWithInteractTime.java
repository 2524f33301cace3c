/*
 * Reports completion once the given spell's finished flag is set, that is, after its duration is
 * exceeded.
 */
package com.peltanex.littlewarbattles.model.spells;

public class CompleteWithInteractTime implements ICompletionBehaviour {
	
	private BaseSpell spell;
	
	public CompleteWithInteractTime(BaseSpell spell) {
		this.spell = spell;
	}
	
	@Override
    public final boolean isComplete() {
    	return this.spell.isInteractionDone();
    }
}
