/*
 * Tests CommandContext and CommandParser without a running game. A proxy GameScreen records each
 * showMessage call as channel|text, and the logger records its texts, so the order and channel of
 * everything sent can be compared as one string.
 */
package com.peltanex.littlewarbattles.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.MessageLogger;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CommandParserTest {

	private final List<String> sent = new ArrayList<>();
	private final CommandContext context = new CommandContext("say-channel", (GameScreen) Proxy.newProxyInstance(
		getClass().getClassLoader(), new Class<?>[] {GameScreen.class}, (p, m, a) -> {
			if (m.getName().equals("showMessage")) sent.add(a[0] + "|" + a[1]);
			// Any other GameScreen call does nothing and answers null.
			return null;
		}), (MessageLogger) texts -> sent.add("log|" + String.join("/", texts)), null);

	@Test
	public void commandsGoOutOnTheirChannelsAndTheRestIsChat() {
		for (String line : new String[] {"/ADD Bob", "/remove Bob", "/friends", "/pet Rex-2!", "/nope Bob", "hello  there"})
			context.evaluate(line);
		// Command names match in any case, and /pet Rex-2! goes out as /pet rex. An unknown
		// command or plain text goes out unchanged on the say channel, double space included.
		assertEquals("[server-channel|/follow Bob, server-channel|/unfollow Bob, server-channel|/following, say-channel|/pet rex, "
			+ "say-channel|/nope Bob, say-channel|hello  there]", sent.toString());
	}

	@Test
	public void extraArgumentsAreRefusedBeforeAnythingIsSent() {
		assertThrows(CommandException.class, () -> new CommandParser("/help me"));
		assertThrows(CommandException.class, () -> new CommandParser("/mute Bob Al"));
		assertThrows(CommandException.class, () -> new CommandParser("/friends Bob"));
		// The parser refuses in its constructor, so nothing reaches the recorder.
		assertEquals("[]", sent.toString());
	}
}
