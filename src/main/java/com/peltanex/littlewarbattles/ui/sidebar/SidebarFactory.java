/*
 * Concrete sidebar wrapper whose createButtons builds a SidebarLayout of the given size, stores it
 * as the wrapped sidebar, and returns it as the single actor.
 */
package com.peltanex.littlewarbattles.ui.sidebar;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SidebarFactory
        extends SidebarWrapper {

    public SidebarFactory(Skin skin) {
        super(skin);
    }

    @Override
    public Actor[] createButtons(float w, float h) {

        sidebar = new SidebarLayout(skin, w, h);

        return new Actor[] { sidebar };
    }

}
