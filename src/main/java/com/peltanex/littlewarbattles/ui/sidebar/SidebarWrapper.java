/*
 * Adapts a TabbedSidebar to the chat-controls interface by forwarding each call to one of the
 * sidebar's tab buttons. show and hide restyle the stats button, and the listener methods attach
 * to the stats, inventory, pvp, options and rank tabs. The sidebar field is assigned by a
 * subclass, so none of these calls works before that.
 */
package com.peltanex.littlewarbattles.ui.sidebar;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.battlehud.ChatControls;

public abstract class SidebarWrapper
        implements ChatControls {

    protected Skin skin;

    protected TabbedSidebar sidebar;

    public SidebarWrapper(Skin skin) {
        this.skin = skin;
    }

    @Override
    public final void show() {
        sidebar.applyStatsStyle();
    }

    @Override
    public final void addOpenListener(ClickListener listener) {
        sidebar.addStatsListener(listener);
    }

    @Override
    public final void hide() {
        sidebar.refreshStatsButton();
    }

    @Override
    public final void addCloseListener(ClickListener listener) {
        sidebar.addInventoryListener(listener);
    }

    @Override
    public final void addSendListener(ClickListener listener) {
        sidebar.addPvpListener(listener);
    }

    @Override
    public final void addTabListener(ClickListener listener) {
        sidebar.addOptionsListener(listener);
    }

    @Override
    public final void addHistoryListener(ClickListener listener) {
        sidebar.addRankListener(listener);
    }
}
