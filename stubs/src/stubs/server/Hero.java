// Stand-in for the game server: a player's character with its stats, gold and items.
package stubs.server;

import io.undertow.websockets.core.WebSocketChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** A player's character as the server keeps it in memory. */
final class Hero extends Actor {
	final String account;
	int xp;
	int gold = 100;
	int points = 3;
	int wins;
	final int[] stats = new int[3];
	final List<Item> items = new ArrayList<>();
	final Set<String> follows = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	/** Daily reward: epoch day of the last claim and the run of days claimed. */
	long rewardDay = -1;
	int streak;
	boolean rewardOffered;
	boolean khaelDone;
	/** The NPC whose panel the client opened last (op 27). */
	int npcId = -1;
	/** Map and chat sockets, null while not connected. */
	WebSocketChannel link;
	WebSocketChannel chat;

	Hero(int id, String account, String name, int cls) {
		super(id, name, cls);
		this.account = account;
		this.maxHp = this.hp = 100;
	}

	Item at(String coll, int slot) {
		for (Item it : items)
			if (it.coll.equals(coll) && it.slot == slot)
				return it;
		return null;
	}

	/** The first empty bag slot (0..15), or -1 when the bag is full. */
	int freeBagSlot() {
		for (int s = 0; s < 16; s++)
			if (at("bag", s) == null)
				return s;
		return -1;
	}

	/** Damage range of the equipped weapon, or of bare hands. */
	int[] damage() {
		Item w = at("equipment", 3);
		return w == null ? new int[] {2, 5} : new int[] {w.num("damage", "min"), w.num("damage", "max")};
	}

	int armor() {
		int a = 0;
		for (Item it : items)
			if (it.coll.equals("equipment"))
				a += it.num("armor", "amount");
		return a;
	}

	@Override
	byte[] record() {
		return header(5).u8(level).u8(0).u8(0).bytes();
	}
}
