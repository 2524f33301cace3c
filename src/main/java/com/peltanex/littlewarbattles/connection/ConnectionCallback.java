/*
 * Receives a numeric result code and message text; ServerConnection sends codes 0, 1, 3 and 6.
 */
package com.peltanex.littlewarbattles.connection;

public interface ConnectionCallback
{
    void onMessage(final int result, final String text);
}
