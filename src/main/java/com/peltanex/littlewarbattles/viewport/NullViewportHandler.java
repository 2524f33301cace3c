/*
 * ViewportHandler in which every method does nothing; getCamera and getViewport return null, so
 * callers must check for null before using either.
 */
package com.peltanex.littlewarbattles.viewport;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;

public final class NullViewportHandler implements ViewportHandler {

    @Override
    public final void initialize() {
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final OrthographicCamera getCamera() {
        return null;
    }

    @Override
    public final Viewport getViewport() {
        return null;
    }

    @Override
    public final void apply() {
    }

}
