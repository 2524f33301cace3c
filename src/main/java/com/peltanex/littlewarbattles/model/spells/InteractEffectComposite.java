/*
 * Holds two effect lists keyed 0 and 1. On apply, it runs list 0 when the caster and target report
 * the same tier and list 1 otherwise, in insertion order.
 */
package com.peltanex.littlewarbattles.model.spells;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls a series of other interaction effects depending on whether
 * the caster and the target share a tier.
 */
public class InteractEffectComposite implements IInteractEffect{
	
	/**
	 * Raw map from an Integer key to an ArrayList of IInteractEffect. Both keys exist from
	 * construction, so get returns a list here.
	 */
	private HashMap effectsByType;
	
	public InteractEffectComposite() {
		effectsByType = new HashMap();
		effectsByType.put(0, new ArrayList());
		effectsByType.put(1, new ArrayList());		
	}
	
	@Override
	public final void apply(BattleCharacter caster, BattleCharacter target) {
		if(target.getTier() == caster.getTier()) {
			for(IInteractEffect fx :(ArrayList<IInteractEffect>) effectsByType.get(0)) {
				fx.apply(caster, target);
			}
		}
		else {
			for(IInteractEffect fx :(ArrayList<IInteractEffect>) effectsByType.get(1)) {
				fx.apply(caster, target);
			}			
		}
	}
	
	/**
	 * Appends only to list 0, so the added effect runs only for same-tier pairs.
	 */
	public final void addEffect(IInteractEffect targetEffect) {
		((ArrayList) effectsByType.get(0)).add(targetEffect);
	}
}
