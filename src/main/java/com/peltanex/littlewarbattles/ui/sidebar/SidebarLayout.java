/*
 * Supplies the size fields that TabbedSidebar's constructor reads, deriving all of them from the
 * available width.
 */
package com.peltanex.littlewarbattles.ui.sidebar;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SidebarLayout
        extends TabbedSidebar {

    public SidebarLayout(Skin skin, float w, float h) {
        super(skin, w, h);
    }

    @Override
    protected void layout(float width) {

        // unit outer dimensions
        tabWidth      = 0.7553333f * width;
        marginY       = 0f;
        contentWidth  = width - tabWidth;
        contentHeight = contentWidth * backgroundAspect;
        marginX       = 0.04918033f * contentWidth;

        rowWidth      = 0.9972678f  * contentWidth;
        barHeight     = 0.81707317f * contentHeight;
        barY          = 0.0121951215f * contentHeight;
        buttonHeight  = barHeight - barY;
        buttonWidth   = buttonHeight / statsAspect;
        // Five buttons and four gaps fill the row after marginX, so each gap gets a quarter of the
        // leftover width.
        buttonSpacing = (rowWidth - marginX - buttonWidth * 5) / 4f;
    }

}
