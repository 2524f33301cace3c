/*
 * Keeps the camera on the local player of BattleWorld. Each update snaps to the player when far
 * away and otherwise eases toward it per axis, then refreshes the camera matrices.
 */
package com.peltanex.littlewarbattles.maprender;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.util.Logger2;

public final class CameraController {

	private OrthographicCamera camera;
	private BattleWorld model;
	private int targetX;
	private int targetY;
	private float deltaX;
	private float deltaY;
	private float moveY;
	private float moveX;

	public CameraController(BattleWorld model, OrthographicCamera camera) {
		this.model = model;
		this.camera = camera;
		// Zoom 0.25 shows a quarter of the viewport's width and height in world units, a 4x
		// magnification.
		this.camera.zoom = 1f / 4f;
	}

	public void update() {
		targetX = (int)model.getLocalPlayer().position.getX();
		targetY = (int)model.getLocalPlayer().position.getY();

		deltaX = targetX - camera.position.x;
		deltaY = targetY - camera.position.y;

		// 180000 is a squared distance of about 424 units; beyond it the camera jumps instead of
		// gliding.
		if ((deltaX * deltaX + deltaY * deltaY) > 180000f) {
			Logger2.getInstance().log("CamCtrl: distnace sq: " + (deltaX * deltaX + deltaY * deltaY));
			camera.position.x = targetX;
			camera.position.y = targetY;
		} else {
			moveX = 0;
			moveY = 0;

			// The step on each axis is 0.01 times the squared offset, keeping the sign, with a
			// dead zone within 2 units and a cap of 5. An offset of 10 moves 1; an offset of 30
			// gives 9, which is capped to 5.
			if (deltaX > 2) {
				moveX = deltaX * deltaX * 0.01f;
			} else if (deltaX < -2) {
				moveX = deltaX * deltaX * -0.01f;
			}

			if (deltaY > 2) {
				moveY = deltaY * deltaY * 0.01f;
			} else if (deltaY < -2) {
				moveY = deltaY * deltaY * -0.01f;
			}


			if (moveX > 5) {
				moveX = 5;
			} else if (moveX < -5) {
				moveX = -5;
			}

			if (moveY > 5) {
				moveY = 5;
			} else if (moveY < -5) {
				moveY = -5;
			}

			camera.position.x += moveX;
			camera.position.y += moveY;
		}
		camera.update();
	}
}
