// Stand-in for the game server: what every character in its world has in common.
package stubs.server;

/** A character in the world: a player's hero or a server-run NPC or bot. Ids stay below 32768. */
abstract class Actor {
	final int id;
	String name;
	int cls;
	int level = 1;
	int map = World.TOWN;
	int x;
	int y;
	int hp;
	int maxHp;
	/** Arena team (1 or 2) and match while in a PvP match, else 0 and null. */
	int team;
	World.Match match;

	Actor(int id, String name, int cls) {
		this.id = id;
		this.name = name;
		this.cls = cls;
	}

	/** The record the client adds this character from (op 5 for players, op 10 for bots). */
	abstract byte[] record();

	/** The common 28 bytes of a record: id, 2 unused, x, y, hp, max hp, class, tier, name, 1 unused. */
	Packet header(int op) {
		return new Packet().u8(op).s16(id).s16(0).s16(x).s16(y).s32(hp).s32(maxHp).u8(cls).u8(0).name(name).u8(0);
	}

	/** {"name":..,"classType":..} as the kill feed and ranking read it. */
	String who() {
		return "\"name\":" + Packet.q(name) + ",\"classType\":" + cls;
	}
}
