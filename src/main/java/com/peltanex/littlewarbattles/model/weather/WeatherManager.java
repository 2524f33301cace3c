/*
 * Loads the weather particle effects once, keyed by file path, and keeps one active overlay that
 * setWeather replaces according to the tile. The local player is remembered so that each new
 * overlay is attached to it. Until setPlayer supplies a player, overlays draw nothing.
 */
package com.peltanex.littlewarbattles.model.weather;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.PlayerOverlay;
import com.peltanex.littlewarbattles.model.TileTint;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;

import java.util.HashMap;

public final class WeatherManager {
	
	private HashMap effects = new HashMap();
	private PlayerOverlay activeEffect;
	private PlayerLocal player;
	
	public WeatherManager() {
		
		loadEffect("effects_enviroment/rain.p", 0.4f);
		loadEffect("effects_enviroment/snow.p", 0.3f);
		
		//base just do nothing
		activeEffect = new EmptyWeatherEffect(effects);
		player = null;
	}
	
	private void loadEffect(String effectPath, float scale) {
		
		ParticleEffect effect = new ParticleEffect();
		// Particle images are looked up in the same effects_enviroment directory.
		effect.load(Gdx.files.internal(effectPath),
				Gdx.files.internal("effects_enviroment"));
		effect.scaleEffect(scale);
		
		effects.put(effectPath, effect);
	}
	
	public final void disposeAll() {
		for(Object effect : effects.values()) {
			((ParticleEffect) effect).dispose();
		}
	}

	public final void setWeather(int tileDefId, int landDefId) {
		// Variant tiles get rain, and every other tile clears the weather. Each call builds a
		// fresh overlay, but every rain overlay shares the one loaded ParticleEffect from the map.
		if (TileTint.isVariant(tileDefId)) {
			activeEffect = new RainEffect(effects);
		} else {
			activeEffect = new EmptyWeatherEffect(effects);
		}
		// Passes null when setPlayer has not yet been called, which leaves the overlay drawing
		// nothing.
		activeEffect.attachPlayer(player);
	}
	
	public final void draw(SpriteBatch batch, float dt) {
		activeEffect.drawOverlay(batch, dt);
	}

	public final void setPlayer(PlayerLocal localPlayer) {
		player = localPlayer;
		if(activeEffect != null) {
			activeEffect.attachPlayer(localPlayer);
		}		
	}
}
