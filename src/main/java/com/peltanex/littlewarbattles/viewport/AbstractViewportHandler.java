package com.peltanex.littlewarbattles.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Builds the camera and viewport once, then keeps the camera centred on the world area after every
 * resize.
 */
public abstract class AbstractViewportHandler implements ViewportHandler {

    protected OrthographicCamera camera;
    private Viewport viewport;

    @Override
    public final void initialize() {
        // The camera must exist before createViewport() runs, because subclasses pass this camera
        // into their viewport's constructor.
        camera = createCamera(); // Creating an Orthographic Camera

        // Subclass must implement this and create a new instance for the viewport
        // Creating an viewport
        viewport = createViewport();
        // Applies the viewport once so the camera is set up before the first frame.
        viewport.apply();

        //Making sure camera is centered
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
    }

    @Override
    public final void resize(int screenWidth, int screenHeight) {
        // Update the viewport
        viewport.update(screenWidth, screenHeight); //Need to provide new width and height
        // update() can change the camera's viewport size, so the camera is re-centred after it,
        // e.g. 960x540 gives position (480, 270).
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
    }

    /**
     * Called after createCamera(), so the protected camera field is already set here.
     */
    protected abstract Viewport createViewport();

    protected abstract OrthographicCamera createCamera();

    @Override
    public final OrthographicCamera getCamera() {
        return camera;
    }

    @Override
    public final Viewport getViewport() {
        return viewport;
    }

    @Override
    public final void apply() {
        viewport.apply();
    }

}
