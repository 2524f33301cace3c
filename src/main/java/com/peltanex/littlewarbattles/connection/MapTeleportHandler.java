/*
 * Carries out a map change requested by a map-server JSON message. When the listener, cast to
 * BattleView, is not already teleporting, it sets the view's state to mapId, closes the current
 * socket and connects to the new address with the message's token; while a teleport is under way
 * the message is only logged. The port value is used for both the port and the socket port.
 */
package com.peltanex.littlewarbattles.connection;

import com.badlogic.gdx.utils.JsonValue;
import com.peltanex.littlewarbattles.controllers.BattleView;
import com.peltanex.littlewarbattles.util.Logger2;

final class MapTeleportHandler
{
    private ServerConnection owner;
    private JsonValue        json;

    MapTeleportHandler(final ServerConnection owner, final JsonValue json)
    {
        this.owner = owner;
        this.json  = json;
    }

    public final void handleMapCreate()
    {
        Logger2.getInstance().log("JSON Object: " + json);

        final boolean isTeleporting = ((BattleView)owner.listener).isTeleporting();
        Logger2.getInstance().log("Is teleporting: " + isTeleporting);

        if (!isTeleporting)
        {
            Logger2.getInstance().log("Client is not teleporting, so execute teleport");
            ((BattleView)owner.listener).setState(json.getInt("mapId"));

            owner.closeSocket();

            final String sessionToken = json.getString("token");
            final String addr  = json.getString("address");
            final String port  = json.getString("port");

            owner.connectToMap(addr, port, sessionToken, port);
        }
    }
}
