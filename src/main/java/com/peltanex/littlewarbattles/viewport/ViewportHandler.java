/*
 * Contract for an object that owns a camera and viewport; AbstractViewportHandler creates both in
 * initialize, so it must run before resize or apply.
 */
package com.peltanex.littlewarbattles.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public interface ViewportHandler {

    public void initialize();
    public void resize(int width, int height);
    public OrthographicCamera getCamera();
    public Viewport getViewport();
    public void apply();

}
