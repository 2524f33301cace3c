/*
 * No-weather overlay. Its null path matches no loaded effect, so the inherited effect stays null.
 * drawOverlay is overridden to draw nothing, which keeps that null from being dereferenced.
 */
package com.peltanex.littlewarbattles.model.weather;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Map;

public final class EmptyWeatherEffect extends WeatherEffect {
	
	public EmptyWeatherEffect(Map effects){
		super(effects);		
	}
	
	@Override
	public final String getEffectPath() {
		return null;
	}
	
	@Override
	public final void drawOverlay(SpriteBatch batch, float dt) {}
	
	@Override
	protected final int getOffsetX() {
		return 0;
	}
	@Override
	protected final int getOffsetY() {
		return 0;
	}
}
