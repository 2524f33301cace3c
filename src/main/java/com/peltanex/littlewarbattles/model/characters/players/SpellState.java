/*
 * Tracks one spell's cooldown: time builds up while the spell is enabled, and the spell becomes
 * ready once that time passes the level-adjusted cooldown read from its updater. Callers reset it
 * after use and may disable it, which clears readiness.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import app.battle.BattleEffects;

public class SpellState {
	private float elapsed = 0.f;
	private float maxCooldown;
	
	private PlayerLocal.ISpellCooldownUpdater updater;
	private boolean ready;
	private boolean enabled;
	
	public SpellState(PlayerLocal.ISpellCooldownUpdater updater) {
		this.updater = updater;
		refreshCooldown();
		
		// A new spell can be used at once, before any cooldown has passed.
		ready = true;
		enabled = true;
	}

	public final void refreshCooldown() {
		maxCooldown = updater.getCooldown();
	}

	public final void update(float delta, int spellLevel) {
		boolean doUpdate = enabled;

		if (doUpdate) {
			// Recomputed on every tick, so a change of level takes effect on the next update.
			float maxCooldownWithLevel = BattleEffects.reduceByLevel(maxCooldown, spellLevel);
			elapsed += delta;
			// The test is strictly greater than: with an adjusted cooldown of 10, an elapsed time
			// of exactly 10 is not yet ready.
			if (elapsed > maxCooldownWithLevel) {
				ready = true;
			}
		}
	}

	public final void setEnabled(boolean e) {
		enabled = e;

		if (!enabled) {
			ready = false;
		}
	}

	public final boolean isReady() {
		return ready;
	}

	public final void reset() {
		elapsed = 0.f;
		ready = false;
	}

	public final void setReady() {
		ready = true;
	}
}
