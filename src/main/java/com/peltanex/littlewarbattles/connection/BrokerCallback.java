/*
 * Forwards connection notifications to a CharacterSelectScreen: messages pass straight through,
 * and a character-data packet fades out the screen's stage, hands the data to the screen, then
 * asks for a screen change.
 */
package com.peltanex.littlewarbattles.connection;

import com.peltanex.littlewarbattles.championselect.ChampionSelectScreen;
import com.peltanex.littlewarbattles.game.CharacterSelectScreen;

public final class BrokerCallback implements NotifyCallback
{
    private CharacterSelectScreen screen;

    public BrokerCallback(final CharacterSelectScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onMessage(final int result, final String text)
    {
        screen.onMessage(result, text);
    }

    /**
     * The stage must be a ChampionSelectScreen, or the cast throws before the data reaches the
     * screen.
     */
    @Override
    public final void onPacket(final CharacterData state)
    {
        ((ChampionSelectScreen) screen.stage).fadeOutAll();
        screen.handleMessage(state);
        screen.requestScreenChange();
    }
}
