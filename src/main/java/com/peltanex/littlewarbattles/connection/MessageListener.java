/*
 * Receives map traffic: raw char data once routing is ready, and parsed JSON from the chat and map
 * handlers.
 */
package com.peltanex.littlewarbattles.connection;

import com.badlogic.gdx.utils.JsonValue;

public interface MessageListener
{
    void onRaw(final char[] data);
    void onJson(final JsonValue json);
}
