/*
 * Forwards connection messages to a LoginSelectScreen; on a character-data packet it applies the
 * state to the screen first and then requests the game start, so the game begins with that data.
 */
package com.peltanex.littlewarbattles.connection;

import com.peltanex.littlewarbattles.game.LoginSelectScreen;

public final class ScreenCallback implements NotifyCallback
{
    private LoginSelectScreen screen;

    public ScreenCallback(final LoginSelectScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void onMessage(final int messageId, final String text)
    {
        screen.onMessage(messageId, text);
    }

    @Override
    public final void onPacket(final CharacterData state)
    {
        screen.applyState(state);
        screen.requestGameStart();
    }
}
