/*
 * Adds onPacket, which ServerConnection calls with parsed character data when the map handshake
 * completes.
 */
package com.peltanex.littlewarbattles.connection;

public interface NotifyCallback extends ConnectionCallback
{
    void onPacket(final CharacterData state);
}
