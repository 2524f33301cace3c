package com.peltanex.littlewarbattles.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class FillViewportHandler extends AbstractViewportHandler {

    @Override
    protected final Viewport createViewport() {
        // Fixed 960x540 world. The scene is scaled to cover the whole window, so edges may be
        // cropped when the aspect ratio differs.
        return new FillViewport(960f, 540f, camera); //Scale up scene to fill the windows
    }

    @Override
    protected final OrthographicCamera createCamera() {
        // Sized later by the viewport, so no width or height is given here.
        return new OrthographicCamera(); // Our game is 2D orthographic
    }

}
