/*
 * Stateless type whose constructor takes a Skin and does nothing with it.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class PlaceholderPanel {

    public PlaceholderPanel(Skin skin)
    {
    }
}
