/*
 * Base overlay that looks up its particle effect by path in a shared map and draws it at the local
 * player's position plus a fixed offset. The constructor calls the subclass hooks, so they must
 * return constants rather than read subclass fields, which are not yet set at that point. Nothing
 * is drawn until attachPlayer supplies a non-null player.
 */
package com.peltanex.littlewarbattles.model.weather;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.model.PlayerOverlay;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;

import java.util.Map;

public abstract class WeatherEffect implements PlayerOverlay{
	
	private ParticleEffect effect = null;
	private PlayerLocal player;
	private int offsetY;
	private int offsetX;	
	
	public WeatherEffect(Map effects) {
		if (effects.containsKey(getEffectPath())){ 
			effect = (ParticleEffect) effects.get(getEffectPath());
		}
		this.offsetX = getOffsetX();
		this.offsetY = getOffsetY();
	}
	
	protected abstract String getEffectPath();
	protected abstract int getOffsetX();
	protected abstract int getOffsetY();

	@Override
	public void drawOverlay(SpriteBatch batch, float dt) {
		if (player != null) {
			// Example: a player at (100, 200) with rain's offsets draws the effect at (90, 320).
			// draw(batch, dt) also advances the effect by dt.
			effect.setPosition(player.position.getX() + offsetX, player.position.getY()+offsetY);
			effect.draw(batch, dt);
		}
	}
	@Override
	public final void attachPlayer(PlayerLocal targetPlayer) {
		player = targetPlayer;
	}
}
