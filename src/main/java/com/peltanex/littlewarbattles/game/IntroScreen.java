/*
 * Concrete base for the startup screens: every hook does nothing, the viewport handler is a
 * NullViewportHandler, and advance moves on to a new LogoScreen. initLayout is final, so
 * subclasses cannot add layout work there.
 */
package com.peltanex.littlewarbattles.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.peltanex.littlewarbattles.LittleWarGame;
import com.peltanex.littlewarbattles.viewport.NullViewportHandler;
import com.peltanex.littlewarbattles.viewport.ViewportHandler;

public class IntroScreen extends BaseScreen {
    public IntroScreen(final LittleWarGame game) {
        super(game);
    }

    @Override
    protected void onResize(final int width, final int height) {

    }

    @Override
    protected ViewportHandler createLogic() {
        return new NullViewportHandler();
    }

    @Override
    protected void loadAssets() {

    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void createUi() {

    }

    @Override
    protected void loadAtlases() {

    }

    @Override
    protected final void initLayout() {

    }

    @Override
    protected void onHide() {

    }

    @Override
    public final void advance() {
        game.setScreen(new LogoScreen(game));
    }

    public final TextureAtlas getLoginAtlas() {
        // The animation atlas must already be loaded in game.assets, because get does not load it.
        return game.assets.get("ui/uiloginanimation.atlas", TextureAtlas.class);
    }
}
