/*
 * Listener that stores every raw and JSON message in two public lists in arrival order; nothing
 * here reads or removes them.
 */
package com.peltanex.littlewarbattles.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;

public final class MessageCollector implements MessageListener
{
    public ArrayList<char[]> rawMessages = new ArrayList<char[]>();
    public ArrayList<JsonValue> jsonMessages = new ArrayList<JsonValue>();

    @Override
    public final void onJson(final JsonValue root)
    {
        Logger2.getInstance().log("Saving msg");
        jsonMessages.add(root);
    }

    @Override
    public final void onRaw(final char[] raw)
    {
        rawMessages.add(raw);
    }
}
