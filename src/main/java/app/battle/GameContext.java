/*
 * Wraps box2dlights' RayHandler for one physics World. Each frame the caller sets the camera's
 * combined matrix, and optionally a custom viewport and an ambient colour. apply() then updates
 * and draws every light in one pass.
 */
package app.battle;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.World;

/**
 * The world's light pass: box2dlights' RayHandler under the names the game calls.
 */
public class GameContext extends RayHandler {

	public GameContext(World world) {
		super(world);
	}

	public void setViewport(int x, int y, int width, int height) {
		useCustomViewport(x, y, width, height);
	}

	public void setCamera(OrthographicCamera camera) {
		setCombinedMatrix(camera);
	}

	public void apply() {
		updateAndRender();
	}

	public void setColor(Color ambient) {
		setAmbientLight(ambient);
	}
}
