// Stand-in for the game server: an item in a bag, equipment, shop or trade slot, and how items are made.
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An item as the client's ItemInfo.fromJson reads it; parameters are groups of string values. */
final class Item {
	static final String[] TYPES = {"Armor", "Hat", "Boots", "Sword", "Mace", "Bow", "Dagger", "Spear", "Axe", "Boneshield",
		"Bracer", "Quiver", "Shield", "Shoulder", "Spellbook", "Belt", "Gloves", "Amulet", "Ring", "Ring"};
	static final String[] RARITIES = {"normal", "magic", "rare", "legendary"};
	/** The weapon type of each class: Warrior sword, Necro dagger, Lancer spear, Knight axe, Paladin mace, Archer bow. */
	static final int[] CLASS_WEAPON = {3, 6, 7, 8, 4, 5};
	/** Equipment slot per type: 0 armor, 1 hat, 2 boots, 3 weapon, 4 off-hand, 5 gloves, 6 belt, 7 amulet, 8/9 rings, 10 pet. */
	static final int[] EQUIP_SLOT = {0, 1, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 6, 5, 7, 9, 8, 10};

	final int id;
	String name;
	final int type;
	String coll;
	int slot;
	final Map<String, Map<String, String>> params = new LinkedHashMap<>();

	Item(int id, String name, int type, String coll, int slot) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.coll = coll;
		this.slot = slot;
	}

	Item set(String group, String key, Object value) {
		params.computeIfAbsent(group, g -> new LinkedHashMap<>()).put(key, String.valueOf(value));
		return this;
	}

	int num(String group, String key) {
		Map<String, String> g = params.get(group);
		return g == null || g.get(key) == null ? 0 : Integer.parseInt(g.get(key));
	}

	int price() {
		return num("item-price", "amount");
	}

	/** A new item with the same kind and parameters under another id and place. */
	Item copy(int newId, String toColl, int toSlot) {
		Item c = new Item(newId, name, type, toColl, toSlot);
		params.forEach((g, m) -> c.params.put(g, new LinkedHashMap<>(m)));
		return c;
	}

	String json() {
		return json(coll, slot, false);
	}

	String json(String inColl, int inSlot, boolean removed) {
		List<String> groups = new ArrayList<>();
		params.forEach((g, m) -> {
			List<String> kv = new ArrayList<>();
			m.forEach((k, v) -> kv.add(Packet.q(k) + ":" + Packet.q(v)));
			groups.add(Packet.q(g) + ":{" + String.join(",", kv) + "}");
		});
		return "{\"name\":" + Packet.q(name) + (removed ? ",\"status\":\"removed\"" : "") + ",\"data\":{\"id\":" + id
			+ ",\"typeId\":" + type + ",\"slot\":{\"number\":" + inSlot + ",\"collection\":" + Packet.q(inColl)
			+ "},\"parameters\":{" + String.join(",", groups) + "}}}";
	}

	/** The class a weapon type is for, or -1 (any class) for other types. */
	static int classFor(int type) {
		for (int c = 0; c < CLASS_WEAPON.length; c++)
			if (CLASS_WEAPON[c] == type)
				return c;
		return -1;
	}

	/** An item of the given type (0..19), rarity (0..3) and level, priced and with stats from those. */
	static Item make(int id, int type, int rarity, int level) {
		String rar = RARITIES[rarity];
		String name = (rarity == 0 ? "" : Character.toUpperCase(rar.charAt(0)) + rar.substring(1) + " ") + TYPES[type];
		Item it = new Item(id, name, type, "bag", 0);
		it.set("magic", "tier", 1 + level / 10).set("magic", "level", rar);
		it.set("stats", "vp", 2 * (rarity + 1)).set("stats", "pp", rarity + 1).set("stats", "sp", rarity);
		it.set("item-price", "amount", 10 * (rarity + 1) * (rarity + 1) * (level + 1));
		it.set("item-points", "amount", 5 * (rarity + 1) * level);
		it.set("required-level", "level", level).set("required-class", "number", classFor(type));
		if (type >= 3 && type <= 8) {
			int min = 3 + level + 2 * rarity;
			it.set("damage", "min", min).set("damage", "max", 2 * min);
		} else {
			it.set("armor", "amount", 2 + level + 3 * rarity);
		}
		return it;
	}
}
