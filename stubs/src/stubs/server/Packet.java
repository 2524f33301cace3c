// Stand-in for the game server: byte and JSON helpers for what it sends to the client.
package stubs.server;

import io.undertow.websockets.core.WebSocketChannel;
import io.undertow.websockets.core.WebSockets;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Builds server-to-client binary records (little-endian) and sends frames and JSON text. */
final class Packet {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	Packet u8(int v) {
		out.write(v);
		return this;
	}

	Packet s16(int v) {
		out.write(v);
		out.write(v >> 8);
		return this;
	}

	Packet s32(int v) {
		return s16(v).s16(v >> 16);
	}

	Packet add(byte[] b) {
		out.write(b, 0, b.length);
		return this;
	}

	/** A record name: 9 bytes, ASCII, ended with '*' when shorter, the rest zero. */
	Packet name(String n) {
		for (int i = 0; i < 9; i++)
			out.write(i < n.length() ? n.charAt(i) & 0x7F : i == n.length() ? '*' : 0);
		return this;
	}

	byte[] bytes() {
		return out.toByteArray();
	}

	static void send(WebSocketChannel ch, byte[] b) {
		if (ch != null && ch.isOpen() && b.length > 0)
			WebSockets.sendBinary(ByteBuffer.wrap(b), ch, null);
	}

	static void send(WebSocketChannel ch, String text) {
		if (ch != null && ch.isOpen())
			WebSockets.sendText(text, ch, null);
	}

	/** A JSON string literal. */
	static String q(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\')
				b.append('\\').append(c);
			else if (c < 0x20)
				b.append(String.format("\\u%04x", (int) c));
			else
				b.append(c);
		}
		return b.append('"').toString();
	}

	/** A JSON message {"opcode":"op", ...rest}; rest is already JSON ("" for none). */
	static String json(String op, String rest) {
		return "{\"opcode\":" + q(op) + (rest.isEmpty() ? "" : "," + rest) + "}";
	}

	/** An info line (JSON "12"). */
	static String info(String msg) {
		return json("12", "\"msg\":" + q(msg));
	}

	static String list(List<String> items) {
		return "[" + String.join(",", items) + "]";
	}
}
