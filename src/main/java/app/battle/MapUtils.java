/*
 * Adapts box2dlights' PointLight to the setters the effects call, each forwarding to one
 * PointLight setter. autoUpdate is inverted into static light, autoFade becomes soft shadows and
 * scale becomes the light's distance. dispose takes the light out of its GameContext before
 * freeing it.
 */
package app.battle;

import box2dLight.PointLight;

import com.badlogic.gdx.graphics.Color;

/**
 * One light of the light pass: box2dlights' PointLight under the names the effects call.
 */
public class MapUtils extends PointLight {

	public MapUtils(GameContext context, int rays, Color color, float distance, float x, float y) {
		super(context, rays, color, distance, x, y);
	}

	/** Additive light shines through everything, as an x-ray light does. */
	public void setAdditive(boolean additive) {
		setXray(additive);
	}

	/** box2dlights lights shine until removed; there is nothing to loop. */
	public void setLooping(boolean looping) {
	}

	public void setAutoUpdate(boolean autoUpdate) {
		setStaticLight(!autoUpdate);
	}

	public void setAutoFade(boolean autoFade) {
		setSoft(autoFade);
	}

	public void setEnabled(boolean enabled) {
		setActive(enabled);
	}

	public void setScale(float scale) {
		setDistance(scale);
	}

	/** Takes the light out of the light pass and frees it. */
	@Override
	public void dispose() {
		// Passing false keeps remove from disposing the light, so the super.dispose() below is the
		// one release.
		remove(false);
		super.dispose();
	}
}
