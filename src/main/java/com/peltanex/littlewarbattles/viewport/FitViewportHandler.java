package com.peltanex.littlewarbattles.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class FitViewportHandler extends AbstractViewportHandler {

    @Override
    protected final Viewport createViewport() {
        // Fixed 960x540 world. The whole scene stays visible, with bars added when the window's
        // aspect ratio differs.
        return new FitViewport(960f, 540f, camera); //Scale scene to fit the window, keeping its aspect ratio
    }

    @Override
    protected final OrthographicCamera createCamera() {
        // Sized later by the viewport, so no width or height is given here.
        return new OrthographicCamera(); // Our game is 2D orthographic
    }

}
