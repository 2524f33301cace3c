/*
 * Passes connection messages to a LoginScreen and completes login when the broker accepts.
 * ServerConnection calls onLoginResponse with the broker's JSON reply for opcode 3; the data is
 * stored on the screen before finishLogin runs, so the screen has it when login finishes.
 */
package com.peltanex.littlewarbattles.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.game.LoginScreen;
import com.peltanex.littlewarbattles.util.Logger2;

public class LoginCallback implements ConnectionCallback
{
    private LoginScreen screen;

    public LoginCallback(final LoginScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onMessage(final int result, final String text)
    {
        screen.onMessage(result, text);
    }

    public void onLoginResponse(final JsonValue data)
    {
        Logger2.getInstance().log("LoginAccountScreen:: next");
        Logger2.getInstance().log("LoginAccountScreen:: LogNext");
        screen.setData(data);
        screen.finishLogin();
    }
}
