/*
 * Static helpers that reach into the running program's current screen by reflection. world() reads
 * the screen's private "world" field, and the other readers build on it. floating() runs itself on
 * the GL thread; for world(), me(), character() and hp(), the caller must already be there, for
 * example inside gl(). feed() and feedJson() hand data straight to the game's renderer as a
 * MessageListener.
 */
package com.peltanex.littlewarbattles;

import com.badlogic.gdx.utils.JsonReader;
import com.peltanex.littlewarbattles.connection.MessageListener;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.effects.FloatingText;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.robolectric.util.ReflectionHelpers;
import stubs.GdxHost;

/** The battle map of a running TestGame for tests: read on the GL thread, fed as the map socket feeds it. */
public final class Battle {
	private Battle() {}

	public static BattleWorld world() {
		return ReflectionHelpers.getField(GdxHost.screen(), "world");
	}

	public static PlayerLocal me() {
		return world().getLocalPlayer();
	}

	/**
	 * Returns the first entry of getSpellList() whose teamId equals id, or null. Every entry is
	 * cast to BattleCharacter, so any other kind of entry throws ClassCastException.
	 */
	public static BattleCharacter character(int id) {
		for (Object c : world().getSpellList())
			if (((BattleCharacter) c).teamId == id) return (BattleCharacter) c;
		return null;
	}

	public static int hp(BattleCharacter c) {
		// Reads the character's private "health" object, then that object's own "health" field, as
		// an int.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(c, "health"), "health");
	}

	/** Runs a call on the GL thread; for await conditions. */
	public static <V> V gl(Callable<V> call) {
		try {
			return GdxHost.onGl(call);
		} catch (Exception e) {
			// Checked failures become AssertionError, so callers such as await conditions need not
			// declare exceptions.
			throw new AssertionError(e);
		}
	}

	/** The texts floating over the map now. */
	public static List<String> floating() {
		return gl(() -> {
			List<String> out = new ArrayList<>();
			for (Object t : world().getFloatingTexts()) if (t instanceof FloatingText) out.add(ReflectionHelpers.getField(t, "text"));
			return out;
		});
	}

	/** Map bytes as the map socket hands them on (each byte to a char, sign extended). */
	public static void feed(TestGame g, int... bytes) {
		char[] c = new char[bytes.length];
		// Casting to byte and then to char sign-extends: 200 becomes byte -56 and then char
		// 0xFFC8, while 0 to 127 pass unchanged.
		for (int i = 0; i < c.length; i++) c[i] = (char) (byte) bytes[i];
		((MessageListener) g.game().renderer).onRaw(c);
	}

	public static void feedJson(TestGame g, String json) {
		((MessageListener) g.game().renderer).onJson(new JsonReader().parse(json));
	}

	/** Waits for the daily reward panel that greets each new hero, and closes it with Esc. */
	public static void closeReward(TestGame g) throws Exception {
		g.await("the daily reward", () -> g.shows("DAILY REWARD"));
		g.key(android.view.KeyEvent.KEYCODE_ESCAPE);
	}

	/** Sends a line on the chat as a user types it: Enter, the text, Enter. */
	public static void say(TestGame g, String text) throws Exception {
		g.key(android.view.KeyEvent.KEYCODE_ENTER);
		g.type(text);
		g.key(android.view.KeyEvent.KEYCODE_ENTER);
	}
}
