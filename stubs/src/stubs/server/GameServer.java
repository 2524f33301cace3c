// Stand-in for the game server: the broker (websocket and GET /serverInfo on 7778), the chat
// socket (7899) and the map socket (7780), on 127.0.0.1, speaking the protocol of protocol.md.
package stubs.server;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import io.undertow.Handlers;
import io.undertow.Undertow;
import io.undertow.server.HttpServerExchange;
import io.undertow.util.Headers;
import io.undertow.websockets.WebSocketConnectionCallback;
import io.undertow.websockets.core.AbstractReceiveListener;
import io.undertow.websockets.core.BufferedBinaryMessage;
import io.undertow.websockets.core.BufferedTextMessage;
import io.undertow.websockets.core.WebSocketChannel;
import io.undertow.websockets.core.WebSockets;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import org.xnio.Options;
import org.xnio.Pooled;

/**
 * The game server stand-in. {@link #start()} binds the three ports once per JVM; every thread it
 * runs is a daemon, so it never keeps a JVM alive.
 */
public final class GameServer {
	public static final String HOST = "127.0.0.1";
	public static final int BROKER_PORT = 7778;
	public static final int CHAT_PORT = 7899;
	public static final int MAP_PORT = 7780;

	private static GameServer running;

	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "game-server-timer");
		t.setDaemon(true);
		return t;
	});
	private final World world = new World(timer, HOST, MAP_PORT);
	/** The account each broker socket logged in to. */
	private final Map<WebSocketChannel, String> brokerAccounts = new ConcurrentHashMap<>();
	private final Undertow undertow;

	private GameServer() {
		undertow = Undertow.builder()
			.setIoThreads(2)
			.setWorkerThreads(2)
			.setWorkerOption(Options.THREAD_DAEMON, true)
			// broker: [6] = OK to login; chat: {"opcode":"1"} asks for the character id; map: '1' = OK to send the token
			.addHttpListener(BROKER_PORT, HOST, Handlers.websocket(
				socket(ch -> Packet.send(ch, new byte[] {6}), this::brokerText, this::brokerBinary, brokerAccounts::remove), this::http))
			.addHttpListener(CHAT_PORT, HOST, Handlers.websocket(
				socket(ch -> Packet.send(ch, Packet.json("1", "")), world::chatText, (ch, b) -> { }, world::chatClosed)))
			.addHttpListener(MAP_PORT, HOST, Handlers.websocket(
				socket(ch -> Packet.send(ch, new byte[] {'1'}), world::mapText, world::mapBinary, world::mapClosed)))
			.build();
		undertow.start();
	}

	/** Starts the server, or returns the one already running in this JVM. */
	public static synchronized GameServer start() {
		if (running == null)
			running = new GameServer();
		return running;
	}

	public void stop() {
		synchronized (GameServer.class) {
			undertow.stop();
			timer.shutdownNow();
			if (running == this)
				running = null;
		}
	}

	/** Runs the server; args[0], if given, is how many seconds it stays up before it stops. */
	public static void main(String[] args) throws InterruptedException {
		GameServer server = start();
		System.out.println("[game server] broker " + BROKER_PORT + ", chat " + CHAT_PORT + ", map " + MAP_PORT + " on " + HOST);
		Thread.sleep(args.length > 0 ? Long.parseLong(args[0]) * 1000 : Long.MAX_VALUE);
		server.stop();
	}

	// ---- what tests may check ------------------------------------------------------------------

	/** {character id, x, y} of the last position message (op 2) received, or null. */
	public int[] lastPosition() {
		synchronized (world) {
			return world.lastPosition == null ? null : world.lastPosition.clone();
		}
	}

	/** The 9-byte game messages of that type (protocol.md 2.2) received so far, oldest first. */
	public List<byte[]> received(int type) {
		synchronized (world) {
			return world.received.stream().filter(m -> m[0] == type).toList();
		}
	}

	/** Account keys: "guest:<token>" or "user:<name>". */
	public List<String> accounts() {
		synchronized (world) {
			return new ArrayList<>(world.accounts.keySet());
		}
	}

	/** The characters of an account as "name/classType/level". */
	public List<String> characters(String account) {
		synchronized (world) {
			return world.accounts.getOrDefault(account, List.of()).stream().map(h -> h.name + "/" + h.cls + "/" + h.level).toList();
		}
	}

	/** The game messages received on the map socket, in order: {type, first payload byte, second payload byte}. */
	public List<int[]> received() {
		synchronized (world) {
			return new ArrayList<>(world.received.stream().map(m -> new int[] {m[0], m[1] & 0xFF, m[2] & 0xFF}).toList());
		}
	}

	/** Chat lines received: "say|server|whisper <name>: <text>". */
	public List<String> chatLog() {
		synchronized (world) {
			return new ArrayList<>(world.chatLog);
		}
	}

	/** Store commands received on the map socket: "<name>: /brokers ...", "/offers ...", "/purchased ...". */
	public List<String> storeLog() {
		synchronized (world) {
			return new ArrayList<>(world.storeLog);
		}
	}

	// ---- broker socket and HTTP ------------------------------------------------------------------

	private void http(HttpServerExchange ex) {
		if (ex.getRequestPath().equals("/serverInfo")) {
			ex.getResponseHeaders().put(Headers.CONTENT_TYPE, "application/json");
			ex.getResponseSender().send("{\"online\":" + world.online() + "}");
		} else {
			ex.setStatusCode(404);
			ex.endExchange();
		}
	}

	/** Login / loginGuest → the account's characters (op 3); delete → drop the character, no reply. */
	private void brokerText(WebSocketChannel ch, String text) {
		JsonValue j = new JsonReader().parse(text);
		String type = j.getString("type", "");
		if (type.equals("login") || type.equals("loginGuest")) {
			String account = type.equals("login") ? "user:" + j.getString("name", "") : "guest:" + j.getString("token", "");
			brokerAccounts.put(ch, account);
			Packet.send(ch, world.login(account));
		} else if (type.equals("delete") && brokerAccounts.containsKey(ch)) {
			world.delete(brokerAccounts.get(ch), j.getInt("playerId", -1));
		}
	}

	/** Select [0][8][id s16] or create [0][7][class][len][name] → token, address and port (op 1) or a refusal (op 4). */
	private void brokerBinary(WebSocketChannel ch, byte[] b) {
		String account = brokerAccounts.get(ch);
		if (b.length < 4 || b[0] != 0) return;
		if (account == null)
			Packet.send(ch, Packet.json("4", "\"data\":\"Login first\""));
		else if (b[1] == 8)
			Packet.send(ch, world.select(account, b[2] & 0xFF | (b[3] & 0xFF) << 8));
		else if (b[1] == 7)
			Packet.send(ch, world.create(account, b[2], new String(b, 4, Math.min(b[3] & 0xFF, b.length - 4), StandardCharsets.US_ASCII)));
	}

	// ---- websocket plumbing ----------------------------------------------------------------------

	/** A websocket endpoint: text and binary messages and the close go to the given handlers. */
	private static WebSocketConnectionCallback socket(Consumer<WebSocketChannel> opened, BiConsumer<WebSocketChannel, String> text,
			BiConsumer<WebSocketChannel, byte[]> binary, Consumer<WebSocketChannel> closed) {
		return (exchange, ch) -> {
			ch.getReceiveSetter().set(new AbstractReceiveListener() {
				@Override
				protected void onFullTextMessage(WebSocketChannel c, BufferedTextMessage m) {
					safely(() -> text.accept(c, m.getData()));
				}

				@Override
				protected void onFullBinaryMessage(WebSocketChannel c, BufferedBinaryMessage m) {
					Pooled<ByteBuffer[]> data = m.getData();
					try {
						ByteBuffer all = WebSockets.mergeBuffers(data.getResource());
						byte[] bytes = new byte[all.remaining()];
						all.get(bytes);
						safely(() -> binary.accept(c, bytes));
					} finally {
						data.free();
					}
				}
			});
			ch.addCloseTask(c -> safely(() -> closed.accept(c)));
			ch.resumeReceives();
			safely(() -> opened.accept(ch));
		};
	}

	/** A bad message is logged and dropped; the socket stays up. */
	private static void safely(Runnable r) {
		try {
			r.run();
		} catch (RuntimeException e) {
			System.out.println("[game server] " + e);
		}
	}
}
