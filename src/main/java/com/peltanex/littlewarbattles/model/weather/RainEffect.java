package com.peltanex.littlewarbattles.model.weather;

import java.util.Map;

/**
 * Rain overlay that uses the rain particle effect WeatherManager loads under the same path. It is
 * drawn offset by (-10, 120) from the local player's position.
 */
public final class RainEffect extends WeatherEffect {
	
	private static final String RAIN_PARTICLE_PATH = "effects_enviroment/rain.p";
	
	public RainEffect(Map effects) {
		super(effects);
	}
	
	@Override
	public final String getEffectPath() {
		return RAIN_PARTICLE_PATH;
	}
	
	@Override
	protected final int getOffsetX() {
		return -10;
	}
	
	@Override
	protected final int getOffsetY() {
		return 120;
	}
}
