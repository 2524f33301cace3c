package com.peltanex.littlewarbattles.connection;

import app.battle.BattleEffects;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.connection.requests.LoginRequest;
import com.peltanex.littlewarbattles.protocol.ProtocolMessage;
import com.peltanex.littlewarbattles.controllers.BattleView;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * Drives the broker, map and chat exchanges; subclasses supply the transport through the abstract
 * methods.
 */
public abstract class ServerConnection implements Connection
{
    private Timer.Task timeoutTask;

    protected MessageListener listener;
    private   NotifyCallback    mapCallback;

    /**
     * Every call starts a new ten-second task and the field keeps only the latest, so any earlier
     * task stays scheduled.
     */
    private Timer.Task scheduleTimeout()
    {
        return Timer.schedule(new ConnectTimeoutTask(this), 10f);
    }

    private ConnectionCallback callback;
    private LoginCallback      loginCallback;

    private String version;
    private String deviceName;
    private String username;
    private String token;
    private String brokerToken;
    private String accountName;

    private boolean ready;
    private char[]  receiveBuffer;
    private byte[]  outgoing;
    private int     playerId = -1;
    private int     length   = 0;
    private byte[]  framed;



    /**
     * Ten-byte packet: header 0, 8, then the id as two bytes low byte first (for example 300 gives
     * 44, 1); the remaining bytes stay zero.
     */
    @Override
    public final void sendPlayerId(final int playerId)
    {
        this.playerId = playerId;
        final byte[] packet = new byte[10];
        packet[0] = 0;
        packet[1] = 8;
        // Only the low 16 bits of the id are sent.
        packet[2] = (byte)playerId;
        packet[3] = (byte)(playerId >> 8);
        // The timeout is set before the request goes out, so a quick reply cancels this one.
        timeoutTask = scheduleTimeout();
        writeBytes(packet);
    }

    @Override
    public final void sendClassRequest(final int classId, final String name)
    {
        Logger2.getInstance().log("Send Class, name:" + name);
        byte[] packet = BattleEffects.buildLoginPacket(classId, name);
        timeoutTask = scheduleTimeout();
        writeRaw(packet);
    }

    /**
     * Does nothing unless the socket is open.
     */
    @Override
    public final void sendPacket(final ProtocolMessage packet)
    {
        if (isOpen())
        {
            // Prefix the message bytes with a single zero byte
            byte[] bytes    = packet.toBytes();
            outgoing        = new byte[1];
            outgoing[0]     = 0;
            byte[][] parts  = {outgoing, bytes};
            // The total is always 1 + bytes.length, so a 5-byte message gives a 6-byte frame.
            length          = 0;
            for (int i = 0; i < 2; i++)
            {
                byte[] part = parts[i];
                length += part.length;
            }
            framed = new byte[length];
            int offset = 0;
            for (int i = 0; i < 2; i++)
            {
                byte[] part = parts[i];
                System.arraycopy(part, 0, framed, offset, part.length);
                offset += part.length;
            }
            outgoing = framed;
            writeFrame(outgoing);
        }
    }


    @Override
    public final void setListener(final MessageListener listener)
    {
        this.listener = listener;
    }

    /**
     * Both fields point at the same object, so broker messages go to this callback until
     * connectToBroker replaces it.
     */
    @Override
    public final void setCallback(final NotifyCallback callback)
    {
        this.mapCallback = callback;
        this.callback    = this.mapCallback;
    }

    protected abstract void openSocket(final String address);
    protected abstract void openSocketPort(final String address, final String port);
    protected abstract void writeBytes(final byte[] data);
    protected abstract boolean isOpen();
    protected abstract void writeJson(final String jsonText);
    protected abstract void writeFrame(final byte[] framedData);
    protected abstract void onTimeout();
    protected abstract void closeSocket();
    protected abstract void sendFrame(final byte[] data);
    protected abstract void sendSessionText(final String message);
    protected abstract void sendJsonText(final String message);
    protected abstract void clearBuffers();
    protected abstract void sendBrokerText(final String message);

    protected abstract void writeLine(final String text);
    protected abstract void writeRaw(final byte[] data);

    protected abstract boolean isReady();
    protected abstract void clearSession();

    /**
     * Clears ready first so that onReceive handles the next replies as map handshake steps instead
     * of passing them to the listener.
     */
    public final void connectToMap(final String address, final String port, final String token, final String socketPort)
    {
        ready = false;
        Logger2.getInstance().log("Map to Connect: Addr:" + address + " port " + port + " udpPort " + socketPort);
        this.token = token;
        try
        {
            this.openSocketPort(address, port);
        }
        catch (Exception e)
        {
            // A failed open is only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Sets the login callback as the active message callback and starts the connect timeout.
     */
    @Override
    public final void connectToBroker(final String accountName, final String username, final String version,
                                      final String deviceName, final String ip,
                                      final LoginCallback loginCallback, final String brokerToken)
    {
        Logger2.getInstance().log("Connecting to IP:  " + ip + " ...");
        this.accountName   = accountName;
        this.username      = username;
        this.version       = version;
        this.deviceName    = deviceName;
        this.loginCallback = loginCallback;
        this.callback      = this.loginCallback;
        this.openSocket(ip);
        timeoutTask = scheduleTimeout();
        this.brokerToken = brokerToken;
    }

    @Override
    public final void sendDelete(final int playerId)
    {
        writeJson("{\"type\":\"delete\",\"playerId\":\"" + playerId + "\"}");
    }

    public final void forwardToClass(final int id, final String data)
    {
        callback.onMessage(0, data);
    }

    public final void sendToMapClass(final int id, final String data)
    {
        ((BattleView)listener).showMessage(0, data);
    }

    /**
     * Reacts only when the first byte is 6; any other reply is ignored. An empty reply throws.
     */
    public final void handleLoginReply(final byte[] reply)
    {
        final char[] buf = new char[reply.length];
        for (int i = 0; i < reply.length; i++)
        {
            buf[i] = (char)reply[i];
        }

        if (buf[0] == 6)
        {
            Logger2.getInstance().log("OK to Login to Broker");
            // A guest login uses the broker token; otherwise an account login is built from the
            // account name and username.
            if (brokerToken != null)
            {
                final String tok = brokerToken;
                final String ver = version;
                final String dev = deviceName;
                String msg = "{\"type\":\"loginGuest\",\"token\":\"" + BattleEffects.decodeText(tok) + "\",\"version\":\"" + ver + "\",\"device\":\"" + dev + "\"}";
                sendJsonText(msg);
            }
            else
            {
                final String acc = accountName;
                final String usr = username;
                final String ver = version;
                final String dev = deviceName;
                String encodedUser = BattleEffects.decodeText(usr);
                final LoginRequest req = new LoginRequest(acc, encodedUser, ver, dev);
                String msg = req.toJson();
                sendJsonText(msg);
            }
        }
    }

    /**
     * While not ready, the first byte selects the handshake step; once ready, every packet goes
     * straight to the listener.
     */
    public final void onReceive(final byte[] data)
    {
        receiveBuffer = new char[data.length];
        for (int i = 0; i < data.length; i++)
        {
            receiveBuffer[i] = (char)data[i];
        }

        if (ready)
        {
            if (listener == null)
                Logger2.getInstance().log("ERROR RUNNER NULL");
            // Throws if listener is null; the log line above does not stop the call.
            listener.onRaw(receiveBuffer);
        }
        else
        {
            if (receiveBuffer[0] == '1')
            {
                Logger2.getInstance().log("Map: OK_TO_SEND_TOKEN");
                // Token packet: two header bytes, the token characters, and a marker in the last byte
                final String tok = token;
                // Packet of 99 bytes: two header bytes, up to 97 token characters, with the final
                // byte set to 1.
                byte[] out = new byte[2 + 97];
                out[0] = 0;
                // Header byte 2 + 48 is 50, the ASCII code of '2'.
                out[1] = 2 + 48;
                System.out.println("token lenght: " + tok.length());
                System.out.println("token lenght cast byte: " + (byte)tok.length());

                // Tokens longer than 97 characters are truncated, and a token of exactly 97
                // characters has its last character overwritten by the marker in byte 98.
                final int tokLength = Math.min(tok.length(), out.length - 2);
                for (int i = 0; i < tokLength; i++)
                {
                    out[i + 2] = (byte)tok.charAt(i);
                }
                out[97 + 1] = 1;
                sendFrame(out);
            }
            else if (receiveBuffer[0] == 20)
            {
                Logger2.getInstance().log("Map: ClassTypeOK Message Reciveed");
                // Later packets go to the listener without further opcode checks.
                ready              = true;
                final CharacterData state = BattleEffects.parseCharacterInfo(receiveBuffer);
                mapCallback.onPacket(state);
            }
            else
            {
                Logger2.getInstance().log("Unrecognized opcode");
            }
        }
    }

    @Override
    public final void stopRouting()
    {
        ready = false;
    }

    /**
     * The opcode arrives as a string, so comparisons use equals. Unknown opcodes are dropped.
     */
    public final void handleBrokerJson(final String raw)
    {
        final JsonReader       reader = new JsonReader();
        final JsonValue        root   = reader.parse(raw);
        final String           cmd    = root.getString("opcode");

        if (cmd.equals("1"))
        {
            // Throws if no timeout task has been scheduled yet.
            timeoutTask.cancel();
            Logger2.getInstance().log("JSON Object: " + root);
            final String sessionToken = root.getString("token");
            final String addr  = root.getString("address");
            final String port  = root.getString("port");
            clearSession();
            try
            {
                writeLine("game-host.example");
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The same port value is passed as both the map port and the socket port.
            connectToMap(addr, port, sessionToken, port);
        }
        else if (cmd.equals("3"))
        {
            Logger2.getInstance().log("JSON Object: " + root);
            timeoutTask.cancel();
            Logger2.getInstance().log("Broker: Login In Success");
            loginCallback.onLoginResponse(root);
        }
        else if (cmd.equals("4"))
        {
            timeoutTask.cancel();
            final String data = root.getString("data");
            callback.onMessage(1, data);
        }
        else if (cmd.equals("5"))
        {
            timeoutTask.cancel();
            final String data = root.getString("data");
            callback.onMessage(0, data);
        }
        else if (cmd.equals("11"))
        {
            timeoutTask.cancel();
            final String data = root.getString("data");
            // Opcodes 11 and 8 report a result and also clear the session.
            callback.onMessage(6, data);
            clearSession();
        }
        else if (cmd.equals("8"))
        {
            timeoutTask.cancel();
            final String data = root.getString("data");
            callback.onMessage(3, data);
            clearSession();
        }
    }

    @Override
    public final void shutdown()
    {
        closeSocket();
        clearBuffers();
    }

    /**
     * Opcode 1 answers with the player id when the session is ready; the other listed opcodes are
     * forwarded to the listener.
     */
    public final void handleChatJson(final String raw)
    {
        final JsonReader json = new JsonReader();
        final JsonValue  root = json.parse(raw);
        final String         cmd  = root.getString("opcode");

        if (cmd.equals("1"))
        {
            Logger2.getInstance().log("Chat:On message: send char id");
            final int id = playerId;
            if (isReady())
                sendSessionText("1," + id);
        }
        else if (cmd.equals("21"))
        {
            listener.onJson(root);
        }
        else if (cmd.equals("23"))
        {
            listener.onJson(root);
        }
        else if (cmd.equals("24"))
        {
            listener.onJson(root);
        }
        else if (cmd.equals("27"))
        {
            listener.onJson(root);
        }
        else if (cmd.equals("12"))
        {
            listener.onJson(root);
        }
    }

    @Override
    public final void reconnect()
    {
        clearSession();
        clearBuffers();
    }

    /**
     * Opcode 1 may move to a new map; every other opcode goes to the listener.
     */
    public final void handleMapJson(final String raw)
    {
        final JsonReader       json = new JsonReader();
        final JsonValue        root = json.parse(raw);
        final String           cmd  = root.getString("opcode");

        if (cmd.equals("1"))
        {
            Logger2.getInstance().log("On message map creating cmd");
            new MapTeleportHandler(this, root).handleMapCreate();
        }
        else
        {
            listener.onJson(root);
        }
    }

    /**
     * Session text "2," marks team-wide chat and "3," marks team chat; nothing is sent while the
     * session is not ready.
     */
    @Override
    public final void sendChat(final String text)
    {
        if (isReady())
            sendSessionText("2," + text);
    }

    @Override
    public final void sendTeamChat(final String text)
    {
        if (isReady())
            sendSessionText("3," + text);
    }

    @Override
    public final void sendBrokerChat(final String text)
    {
        // Broker chat has no comma after its "2" prefix.
        if (isOpen())
            sendBrokerText("2" + text);
    }
}
