/*
 * Operations a client uses on its server link: sending ids, class requests, packets, deletes and
 * three kinds of chat, registering the listener and callback, logging in to the broker, and
 * stopping, closing or resetting the session.
 */
package com.peltanex.littlewarbattles.connection;

import com.peltanex.littlewarbattles.protocol.ProtocolMessage;

public interface Connection
{
    void sendPlayerId(final int id);
    void sendClassRequest(final int classId, final String name);
    void sendPacket(final ProtocolMessage packet);
    void setListener(final MessageListener listener);
    void setCallback(final NotifyCallback cb);
    /**
     * In ServerConnection the last argument is a guest token; when it is null, login uses the
     * account name and username instead.
     */
    void connectToBroker(final String accountName, final String username, final String version,
                         final String deviceName, final String ip,
                         final LoginCallback cb, final String acc);
    void sendDelete(final int id);
    void stopRouting();
    void shutdown();
    void reconnect();
    void sendChat(final String text);
    void sendTeamChat(final String text);
    void sendBrokerChat(final String text);
}
