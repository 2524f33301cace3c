// Stand-in for the game server: a server-run NPC (vendor, gambler, healer, Khael, trader, bank) or a bot.
package stubs.server;

import java.util.ArrayList;
import java.util.List;

/** An NPC or bot; role says what a tap on it opens ("shop", "gamble", "reset", "khael", "trader"; "bank" nothing) or "bot"/"arena" for fighters. */
final class Npc extends Actor {
	final String role;
	int variant;
	int spawnX;
	int spawnY;
	final List<Item> shop = new ArrayList<>();

	Npc(int id, String name, int cls, String role, int level, int x, int y) {
		super(id, name, cls);
		this.role = role;
		this.level = level;
		this.spawnX = this.x = x;
		this.spawnY = this.y = y;
		this.maxHp = this.hp = 60 * level;
	}

	@Override
	byte[] record() {
		return header(10).s16(level).u8(variant).bytes();
	}
}
