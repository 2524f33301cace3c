// Stand-in for the game server: accounts, characters, the map socket's game rules and the chat channels.
package stubs.server;

import static stubs.server.Packet.info;
import static stubs.server.Packet.json;
import static stubs.server.Packet.list;
import static stubs.server.Packet.q;

import io.undertow.websockets.core.WebSocketChannel;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * All server state, in memory. Every entry point is synchronized on this object, so socket threads
 * and timer tasks never see it half changed. Byte layouts follow protocol.md sections 2 and 3.
 */
final class World {
	static final int TOWN = 1;
	static final int ARENA = 2;
	static final int SPAWN_X = 330;
	static final int SPAWN_Y = 330;
	/** First spell type of each class (Warrior, Necro, Lancer, Knight, Paladin, Archer); skill n adds n. */
	static final int[] SPELL_BASE = {0, 5, 10, 14, 19, 23};
	static final String[] QUEUES = {"none", "1vs1", "2vs2", "3vs3"};
	static final int GAMBLE_PRICE = 200;
	static final int QUEUE_FILL_SECONDS = 10;
	static final String FULL = "Your Inventory Is Full!";
	/** XP from each level to the next, as the client's XP bar counts it (levels 1 to 40). */
	static final int[] XP_TO_NEXT = {20, 100, 250, 400, 700, 1200, 1600, 3500, 4500, 5500, 6000, 7000, 8000, 9000, 10500, 12000,
		13500, 16000, 20000, 60000, 90000, 130000, 180000, 270000, 370000, 550000, 900000, 1000000, 1500000, 1500000, 1800000,
		2000000, 2800000, 3700000, 4000000, 5500000, 9000000, 11000000, 15000000};
	static final int[] DAILY_GOLD = {10, 30, 60, 80, 100, 110, 125};
	static final int[] DAILY_GOLD_20 = {75, 100, 125, 150, 175, 200, 300};

	/** A PvP match: its heroes and arena bots, split in teams 1 and 2. */
	static final class Match {
		final List<Actor> members = new ArrayList<>();
		int storm;
		boolean over;
		ScheduledFuture<?> stormTask;

		int alive(int team) {
			return (int) members.stream().filter(a -> a.team == team && a.hp > 0).count();
		}

		int size(int team) {
			return (int) members.stream().filter(a -> a.team == team).count();
		}
	}

	/** A trade between two sides: offered bag slots by trade slot, gold, and confirmations. */
	static final class Trade {
		final Actor[] side;
		final List<Map<Integer, Integer>> offers = List.of(new TreeMap<>(), new TreeMap<>());
		final int[] gold = new int[2];
		final boolean[] ok = new boolean[2];

		Trade(Actor a, Actor b) {
			side = new Actor[] {a, b};
		}

		int sideOf(Actor a) {
			return side[0] == a ? 0 : 1;
		}
	}

	record Drop(int id, int map, int x, int y, Item item) {
		String json(String status) {
			return "{\"drop\":{\"id\":" + id + ",\"status\":" + q(status) + ",\"x\":" + x + ",\"y\":" + y + "},\"name\":" + q(item.name)
				+ ",\"data\":{\"typeId\":" + item.type + ",\"parameters\":{\"magic\":{\"tier\":" + item.num("magic", "tier")
				+ ",\"level\":" + q(item.params.get("magic").get("level")) + "}}}}";
		}
	}

	final Map<String, List<Hero>> accounts = new LinkedHashMap<>();
	final Map<Integer, Hero> heroes = new HashMap<>();
	/** Everyone in a map now: connected heroes and NPCs. */
	final Map<Integer, Actor> present = new LinkedHashMap<>();
	final Map<String, Hero> tokens = new HashMap<>();
	final Map<WebSocketChannel, Hero> links = new HashMap<>();
	final Map<WebSocketChannel, Hero> chats = new HashMap<>();
	final Map<Integer, Drop> drops = new HashMap<>();
	final Map<Integer, Trade> trades = new HashMap<>();
	final List<List<Hero>> queues = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
	final List<String> chatLog = new ArrayList<>();
	final List<String> storeLog = new ArrayList<>();
	int[] lastPosition;
	/** Every 9-byte game message received on map sockets, oldest first. */
	final List<byte[]> received = new ArrayList<>();
	/** The hero the broker handed a token to last: the chat login "1,-1" after a creation means this one. */
	Hero lastHandedOut;
	private final ScheduledExecutorService timer;
	private final String mapAddress;
	private final int mapPort;
	private final Random rnd = new Random();
	private int nextHero = 1;
	private int nextNpc = 1000;
	private int nextItem = 1;
	private int nextDrop = 1;
	private int nextSpell;

	World(ScheduledExecutorService timer, String mapAddress, int mapPort) {
		this.timer = timer;
		this.mapAddress = mapAddress;
		this.mapPort = mapPort;
		Npc vendor = npc("Vendor", 14, "shop", 5, SPAWN_X - 44, SPAWN_Y + 44);
		int[] wares = {0, 1, 2, 16, 15, 17, 3, 6, 7, 8, 4, 5};
		for (int i = 0; i < wares.length; i++) {
			Item ware = Item.make(nextItem++, wares[i], i % 3 == 2 ? 1 : 0, 1 + i / 3);
			ware.coll = "shop";
			ware.slot = i + 1;
			vendor.shop.add(ware);
		}
		// The client hands knights (14) and paladins (15) to a callback by variant: 0 shop,
		// 1 and 2 select, 3 bank, 4 Khael.
		npc("Gambler", 15, "gamble", 5, SPAWN_X + 44, SPAWN_Y + 44).variant = 1;
		npc("Healer", 15, "reset", 5, SPAWN_X - 44, SPAWN_Y - 44).variant = 2;
		npc("Khael", 15, "khael", 10, SPAWN_X + 44, SPAWN_Y - 44).variant = 4;
		npc("Trader", 14, "trader", 5, SPAWN_X, SPAWN_Y + 66).variant = 1;
		npc("Bank", 14, "bank", 5, SPAWN_X, SPAWN_Y - 66).variant = 3;
		npc("Topsis", 6, "bot", 2, SPAWN_X + 110, SPAWN_Y);
		npc("Topsis", 7, "bot", 3, SPAWN_X - 110, SPAWN_Y);
	}

	private Npc npc(String name, int cls, String role, int level, int x, int y) {
		Npc n = new Npc(nextNpc++, name, cls, role, level, x, y);
		present.put(n.id, n);
		return n;
	}

	// ---- broker: accounts and characters -------------------------------------------------------

	synchronized String login(String account) {
		List<String> players = new ArrayList<>();
		for (Hero h : accounts.computeIfAbsent(account, k -> new ArrayList<>()))
			players.add("{\"id\":" + h.id + ",\"name\":" + q(h.name) + ",\"classType\":" + h.cls
				+ ",\"level\":" + h.level + ",\"mapId\":" + h.map + "}");
		return json("3", "\"players\":" + list(players));
	}

	synchronized String create(String account, int cls, String name) {
		if (cls < 0 || cls > 5)
			return json("4", "\"data\":\"Select class first\"");
		if (!name.matches("[A-Za-z0-9]{1,10}"))
			return json("4", "\"data\":\"Names have 1 to 10 letters or digits\"");
		if (heroes.values().stream().anyMatch(h -> h.name.equalsIgnoreCase(name)))
			return json("4", "\"data\":" + q("The name " + name + " is taken"));
		Hero h = new Hero(nextHero++, account, name, cls);
		h.x = SPAWN_X;
		h.y = SPAWN_Y;
		Item weapon = Item.make(nextItem++, Item.CLASS_WEAPON[cls], 0, 1);
		weapon.coll = "equipment";
		weapon.slot = 3;
		h.items.add(weapon);
		h.items.add(Item.make(nextItem++, 0, 0, 1));
		heroes.put(h.id, h);
		accounts.computeIfAbsent(account, k -> new ArrayList<>()).add(h);
		return handOut(h);
	}

	synchronized String select(String account, int id) {
		Hero h = heroes.get(id);
		if (h == null || !h.account.equals(account))
			return json("4", "\"data\":\"No such character\"");
		return handOut(h);
	}

	synchronized void delete(String account, int id) {
		Hero h = heroes.get(id);
		if (h != null && h.account.equals(account) && h.link == null) {
			heroes.remove(id);
			accounts.get(account).remove(h);
		}
	}

	private String handOut(Hero h) {
		lastHandedOut = h;
		return json("1", mapLogin(h));
	}

	/** A new token and where to use it, as broker op 1 and the teleport carry them. */
	private String mapLogin(Hero h) {
		StringBuilder t = new StringBuilder();
		for (int i = 0; i < 24; i++)
			t.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(rnd.nextInt(36)));
		tokens.put(t.toString(), h);
		return "\"token\":" + q(t.toString()) + ",\"address\":" + q(mapAddress) + ",\"port\":\"" + mapPort + "\"";
	}

	synchronized int online() {
		return links.size();
	}

	// ---- map socket ----------------------------------------------------------------------------

	synchronized void mapClosed(WebSocketChannel ch) {
		Hero h = links.remove(ch);
		if (h == null || h.link != ch) return;
		h.link = null;
		leaveMap(h);
		queues.forEach(q -> q.remove(h));
		Trade t = trades.get(h.id);
		if (t != null)
			endTrade(t, null);
		if (h.match != null && !h.match.over && h.hp > 0) {
			h.hp = 0;
			checkMatch(h.match);
		}
	}

	synchronized void mapBinary(WebSocketChannel ch, byte[] b) {
		Hero h = links.get(ch);
		if (h == null)
			enter(ch, b); // the first frame is the token
		else
			for (int i = 1; i + 9 <= b.length; i += 9)
				handle(h, b, i);
	}

	/** The token frame [0]['2'][token, zero padded][1] → the character record [20] and the world. */
	private void enter(WebSocketChannel ch, byte[] b) {
		if (b.length < 3 || b[0] != 0 || b[1] != '2') return;
		int end = 2;
		while (end < Math.min(b.length, 98) && b[end] != 0)
			end++;
		Hero h = tokens.remove(new String(b, 2, end - 2, StandardCharsets.ISO_8859_1));
		if (h == null) {
			System.out.println("[game server] unknown map token");
			Packet.send(ch, json("5", "\"data\":\"Session expired\""));
			return;
		}
		if (h.link != null) {
			links.remove(h.link);
			leaveMap(h);
		}
		if (h.hp <= 0 && h.match == null)
			h.hp = h.maxHp;
		h.link = ch;
		h.rewardOffered = false;
		links.put(ch, h);
		Packet.send(ch, new Packet().u8(20).s16(h.id).u8(h.map).u8(h.cls).bytes());
		present.put(h.id, h);
		Packet p = new Packet().add(h.record());
		for (int s = 0; s < 4; s++)
			p.u8(26).u8(s);
		p.add(stats(h)).u8(24).s16(h.id).s32(h.hp).s32(h.maxHp).u8(17).u8(0).add(moved(h, 0));
		for (Actor a : present.values())
			if (a != h && a.map == h.map)
				p.add(a.record());
		Packet.send(ch, p.bytes());
		toMap(h.map, h, h.record());
		tell(h, json("32", "\"list\":" + list(h.items.stream().map(Item::json).toList())));
		tell(h, wallet(h));
		if (h.match != null) {
			lives(h.match);
			if (h.match.stormTask != null)
				tell(h, json("39", "\"timeReduceMap\":" + h.match.stormTask.getDelay(TimeUnit.SECONDS)));
		}
		for (Hero f : heroes.values())
			if (f != h && f.follows.contains(h.name))
				Packet.send(f.chat, info(h.name + " is online"));
	}

	/** Takes a hero out of its map: the others there see it go. */
	private void leaveMap(Hero h) {
		if (present.remove(h.id) != null)
			toMap(h.map, h, new Packet().u8(2).s16(h.id).bytes());
	}

	/** One 9-byte client message: b[i] is its type. */
	private void handle(Hero h, byte[] b, int i) {
		int a = b[i + 1] & 0xFF;
		int c = b[i + 2] & 0xFF;
		int id = s16(b, i + 1);
		received.add(Arrays.copyOfRange(b, i, i + 9));
		switch (b[i]) {
			case 2 -> move(h, s16(b, i + 1), s16(b, i + 3));
			case 3 -> raiseStat(h, a);
			case 4 -> cast(h, b[i + 6] & 0xFF, s16(b, i + 7));
			case 44 -> cast(h, b[i + 3] & 0xFF, id);
			case 6 -> { dropsHere(h); offerDailyReward(h); }
			case 9 -> tell(h, new byte[] {16, (byte) a});
			case 11 -> joinQueue(h, a);
			case 12 -> { queues.forEach(q -> q.remove(h)); queueInfo(h); }
			case 13 -> queueInfo(h);
			case 16 -> pickUp(h, s16(b, i + 1) & 0xFFFF | s16(b, i + 3) << 16);
			case 17 -> swap(h, a, c);
			case 18 -> equip(h, a);
			case 19 -> unequip(h, a);
			case 20 -> destroy(h, a, c);
			case 21 -> sell(h, a);
			case 22 -> tradeItem(h, a, c);
			case 24 -> { if (trades.get(h.id) != null) endTrade(trades.get(h.id), null); }
			case 25 -> tradeConfirm(h);
			case 26 -> tradeGold(h, id & 0xFFFF);
			case 27 -> tap(h, id);
			case 28 -> buy(h, a, s16(b, i + 2));
			case 29 -> gamble(h, id);
			case 30 -> ranking(h);
			case 32 -> claimDailyReward(h);
			case 33 -> resetStats(h, id);
			case 37 -> tell(h, info("Bank Temporarily Disabled"));
			case 43 -> { if (present.get(id) != null && present.get(id).map == h.map) tell(h, present.get(id).record()); }
			case 45 -> khael(h, id);
			default -> { }
		}
	}

	private static int s16(byte[] b, int i) {
		return (short) (b[i] & 0xFF | b[i + 1] << 8);
	}

	private void move(Hero h, int x, int y) {
		int dx = Integer.signum(x - h.x);
		int dy = Integer.signum(y - h.y);
		int[][] dirs = {{6, 7, 8}, {5, 0, 1}, {4, 3, 2}}; // [dx+1][dy+1], y grows upward
		h.x = x;
		h.y = y;
		lastPosition = new int[] {h.id, x, y};
		toMap(h.map, null, moved(h, dirs[dx + 1][dy + 1]));
	}

	private static byte[] moved(Actor a, int dir) {
		return new Packet().u8(1).s16(a.id).s16(dir).s16(a.x).s16(a.y).bytes();
	}

	private static byte[] stats(Hero h) {
		return new Packet().u8(23).s16(h.points).s16(h.stats[0]).s16(h.stats[1]).s16(h.stats[2]).bytes();
	}

	private void raiseStat(Hero h, int stat) {
		if (stat > 2 || h.points <= 0) return;
		h.points--;
		h.stats[stat]++;
		tell(h, stats(h));
	}

	// ---- spells and fights ---------------------------------------------------------------------

	private void cast(Hero h, int spell, int targetId) {
		if (spell > 3 || h.hp <= 0) return;
		Actor t = present.get(targetId);
		if (t == null || t.map != h.map)
			t = h;
		int inst = nextSpell = nextSpell % 30000 + 1;
		toMap(h.map, null, new Packet().u8(9).s16(h.id).s16(t.id).s16(h.x).s16(h.y).u8(SPELL_BASE[h.cls] + spell).s16(inst).bytes());
		if (!canHurt(h, t)) return;
		int[] d = h.damage();
		int dmg = d[0] + rnd.nextInt(d[1] - d[0] + 1) + h.level + 3 * spell + h.stats[1];
		if (t instanceof Hero th)
			dmg = Math.max(1, dmg - th.armor() / 4);
		t.hp = Math.max(0, t.hp - dmg);
		toMap(t.map, null, new Packet().u8(8).s16(t.id).s32(t.hp).s16(inst).bytes());
		if (t.hp == 0)
			died(t, h);
	}

	/** Town bots, and the other team in one's own running match. */
	private boolean canHurt(Hero h, Actor t) {
		if (t == h || t.hp <= 0) return false;
		return t instanceof Npc n && n.role.equals("bot") || h.match != null && t.match == h.match && !h.match.over && t.team != h.team;
	}

	private void died(Actor t, Hero killer) {
		if (t.match != null) {
			String feed = json("42", "\"dead\":{" + t.who() + "},\"killer\":{" + killer.who() + "}");
			t.match.members.forEach(m -> { if (m instanceof Hero mh) tell(mh, feed); });
			checkMatch(t.match);
			return;
		}
		Npc n = (Npc) t;
		gainXp(killer, 10 * n.level);
		killer.gold += 5 * n.level;
		tell(killer, wallet(killer));
		Item loot = Item.make(nextItem++, rnd.nextInt(20), rnd.nextInt(10) < 7 ? 0 : 1, n.level);
		Drop d = new Drop(nextDrop++, n.map, n.x, n.y, loot);
		drops.put(d.id(), d);
		toMap(d.map(), null, json("33", "\"data\":[" + d.json("new") + "]"));
		timer.schedule(() -> respawn(n), 5, TimeUnit.SECONDS);
	}

	private synchronized void respawn(Npc n) {
		n.hp = n.maxHp;
		n.x = n.spawnX;
		n.y = n.spawnY;
		toMap(n.map, null, new Packet().u8(2).s16(n.id).add(n.record()).bytes());
	}

	private void gainXp(Hero h, int xp) {
		h.xp += xp;
		tell(h, new Packet().u8(19).s32(xp).bytes());
		while (h.level < 40 && h.xp >= XP_TO_NEXT[h.level - 1]) {
			h.xp -= XP_TO_NEXT[h.level - 1];
			h.level++;
			h.points += 3;
			h.maxHp += 20;
			h.hp = h.maxHp;
			toMap(h.map, null, new Packet().u8(18).s16(h.id).u8(h.level).u8(24).s16(h.id).s32(h.hp).s32(h.maxHp).bytes());
			tell(h, stats(h));
		}
	}

	// ---- taps on characters: shops, offers, trades ---------------------------------------------

	private void tap(Hero h, int id) {
		Actor a = present.get(id);
		if (a == null || a == h || a.map != h.map) return;
		if (a instanceof Hero other) {
			startTrade(h, other);
			return;
		}
		Npc n = (Npc) a;
		h.npcId = n.id;
		switch (n.role) {
			case "shop" -> tell(h, json("34", "\"list\":" + list(n.shop.stream().map(Item::json).toList())));
			case "gamble" -> tell(h, json("14", "\"price\":" + GAMBLE_PRICE + ",\"shopId\":" + n.id));
			case "reset" -> tell(h, json("17", "\"price\":" + resetPrice(h) + ",\"shopId\":" + n.id));
			case "khael" -> tell(h, h.khaelDone ? info("Khael has nothing more for you") : json("28", "\"shopId\":" + n.id));
			case "trader" -> startTrade(h, n);
			default -> { }
		}
	}

	private Npc npcOf(Hero h, int id, String role) {
		return present.get(id) instanceof Npc n && n.role.equals(role) && n.map == h.map ? n : null;
	}

	private void buy(Hero h, int shopSlot, int npcId) {
		Npc n = npcOf(h, npcId, "shop");
		Item ware = n == null ? null : n.shop.stream().filter(it -> it.slot == shopSlot).findFirst().orElse(null);
		if (ware == null) return;
		if (refused(h, h.gold < ware.price(), "Not enough gold") || refused(h, h.freeBagSlot() < 0, FULL)) return;
		h.gold -= ware.price();
		Item it = ware.copy(nextItem++, "bag", h.freeBagSlot()).set("item-price", "amount", ware.price() / 2);
		give(h, it, "You bought " + it.name);
	}

	private void sell(Hero h, int bagSlot) {
		Item it = h.at("bag", bagSlot);
		if (it == null || npcOf(h, h.npcId, "shop") == null) return;
		h.items.remove(it);
		h.gold += it.price();
		tell(h, json("32", "\"list\":[" + it.json(it.coll, it.slot, true) + "]"));
		tell(h, wallet(h));
	}

	/** Puts a new item in the hero's bag and tells the client (inventory, wallet and a line). */
	private void give(Hero h, Item it, String line) {
		h.items.add(it);
		tell(h, json("32", "\"list\":[" + it.json() + "]"));
		tell(h, wallet(h));
		tell(h, info(line));
	}

	private void gamble(Hero h, int npcId) {
		if (npcOf(h, npcId, "gamble") == null) return;
		if (refused(h, h.gold < GAMBLE_PRICE, "Not enough gold") || refused(h, h.freeBagSlot() < 0, FULL)) return;
		h.gold -= GAMBLE_PRICE;
		int roll = rnd.nextInt(100);
		Item it = Item.make(nextItem++, rnd.nextInt(20), roll < 50 ? 0 : roll < 80 ? 1 : roll < 95 ? 2 : 3, h.level);
		it.slot = h.freeBagSlot();
		give(h, it, "The gamble gave you " + it.name);
	}

	private static int resetPrice(Hero h) {
		return 50 * h.level;
	}

	private void resetStats(Hero h, int npcId) {
		if (npcOf(h, npcId, "reset") == null) return;
		if (refused(h, h.gold < resetPrice(h), "Not enough gold")) return;
		h.gold -= resetPrice(h);
		for (int s = 0; s < 3; s++) {
			h.points += h.stats[s];
			h.stats[s] = 0;
		}
		tell(h, stats(h));
		tell(h, wallet(h));
	}

	/**
	 * Khael's quest, a challenge, once per hero: op 45 carries the Khael's id as JSON 28 gave it. The
	 * first acceptance gets [30][bag slot] (challenge accepted) and a weapon for the class in that
	 * slot; a later one gets [55][0] (challenge declined) and a line.
	 */
	private void khael(Hero h, int khaelId) {
		if (npcOf(h, khaelId, "khael") == null) return;
		if (h.khaelDone) {
			tell(h, new byte[] {55, 0});
			tell(h, info("Khael has nothing more for you"));
			return;
		}
		if (refused(h, h.freeBagSlot() < 0, FULL)) return;
		h.khaelDone = true;
		Item it = Item.make(nextItem++, Item.CLASS_WEAPON[h.cls], 2, h.level);
		it.slot = h.freeBagSlot();
		tell(h, new byte[] {30, (byte) it.slot});
		give(h, it, "Khael gives you " + it.name);
	}

	// ---- bag and equipment -----------------------------------------------------------------------

	private void changed(Hero h, Item... its) {
		List<String> l = new ArrayList<>();
		for (Item it : its)
			if (it != null)
				l.add(it.json());
		tell(h, json("32", "\"list\":" + list(l)));
	}

	private void swap(Hero h, int from, int to) {
		Item a = h.at("bag", from);
		if (a == null || to > 15) return;
		Item b = h.at("bag", to);
		a.slot = to;
		if (b != null)
			b.slot = from;
		changed(h, a, b);
	}

	private void equip(Hero h, int bagSlot) {
		Item a = h.at("bag", bagSlot);
		if (a == null || a.type >= Item.EQUIP_SLOT.length) return;
		int need = a.num("required-class", "number");
		if (refused(h, a.num("required-level", "level") > h.level || need >= 0 && need != h.cls, "You cannot use " + a.name)) return;
		Item b = h.at("equipment", Item.EQUIP_SLOT[a.type]);
		a.coll = "equipment";
		a.slot = Item.EQUIP_SLOT[a.type];
		if (b != null) {
			b.coll = "bag";
			b.slot = bagSlot;
		}
		changed(h, a, b);
	}

	private void unequip(Hero h, int equipSlot) {
		Item a = h.at("equipment", equipSlot);
		if (a == null) return;
		if (refused(h, h.freeBagSlot() < 0, FULL)) return;
		a.coll = "bag";
		a.slot = h.freeBagSlot();
		changed(h, a);
	}

	private void destroy(Hero h, int slot, int where) {
		Item a = where == 0 ? h.at("bag", slot) : where == 1 ? h.at("equipment", slot) : null;
		if (a == null) return;
		h.items.remove(a);
		tell(h, json("32", "\"list\":[" + a.json(a.coll, a.slot, true) + "]"));
	}

	private void pickUp(Hero h, int dropId) {
		Drop d = drops.get(dropId);
		if (d == null || d.map() != h.map) return;
		if (refused(h, h.freeBagSlot() < 0, FULL)) return;
		drops.remove(dropId);
		toMap(d.map(), null, json("33", "\"data\":[" + d.json("removed") + "]"));
		d.item().slot = h.freeBagSlot();
		give(h, d.item(), "You picked up " + d.item().name);
	}

	/** Tells the hero why, when the condition holds; returns the condition. */
	private static boolean refused(Hero h, boolean condition, String why) {
		if (condition)
			tell(h, info(why));
		return condition;
	}

	private String wallet(Hero h) {
		return json("31", "\"data\":{\"id\":" + h.id + ",\"owner\":" + q(h.name) + ",\"coins\":0,\"gold\":" + h.gold + "}");
	}

	// ---- trade -----------------------------------------------------------------------------------

	private void startTrade(Hero h, Actor other) {
		if (refused(h, trades.containsKey(h.id), "You are already trading")
			|| refused(h, trades.containsKey(other.id), other.name + " is busy")) return;
		Trade t = new Trade(h, other);
		trades.put(h.id, t);
		trades.put(other.id, t);
		tell(h, new Packet().u8(42).s16(other.id).bytes());
		if (other instanceof Hero o)
			tell(o, new Packet().u8(42).s16(h.id).bytes());
	}

	private void tradeItem(Hero h, int bagSlot, int tradeSlot) {
		Trade t = trades.get(h.id);
		Item it = h.at("bag", bagSlot);
		if (t == null || it == null || tradeSlot > 2) return;
		int s = t.sideOf(h);
		t.offers.get(s).values().remove(bagSlot);
		t.offers.get(s).put(tradeSlot, bagSlot);
		t.ok[0] = t.ok[1] = false;
		tell(h, new byte[] {37, (byte) bagSlot, (byte) tradeSlot});
		Actor other = t.side[1 - s];
		if (other instanceof Hero o)
			tell(o, json("32", "\"list\":[" + it.json("trade", tradeSlot, false) + "]"));
		else
			setTradeGold(t, other, // the trader pays the price of what it is offered
				t.offers.get(s).values().stream().map(b -> h.at("bag", b)).filter(x -> x != null).mapToInt(Item::price).sum());
	}

	private void tradeGold(Hero h, int gold) {
		Trade t = trades.get(h.id);
		if (t != null)
			setTradeGold(t, h, Math.min(gold, h.gold));
	}

	private void setTradeGold(Trade t, Actor who, int gold) {
		int s = t.sideOf(who);
		t.gold[s] = gold;
		t.ok[0] = t.ok[1] = false;
		if (who instanceof Hero h)
			tell(h, json("19", "\"gold\":" + gold));
		if (t.side[1 - s] instanceof Hero o)
			tell(o, json("20", "\"gold\":" + gold));
	}

	private void tradeConfirm(Hero h) {
		Trade t = trades.get(h.id);
		if (t == null) return;
		int s = t.sideOf(h);
		t.ok[s] = true;
		byte[] confirm = new Packet().u8(45).s16(h.id).bytes();
		tell(h, confirm);
		Actor other = t.side[1 - s];
		if (other instanceof Hero o)
			tell(o, confirm);
		else {
			t.ok[1 - s] = true; // the trader NPC accepts any offer
			tell(h, new Packet().u8(45).s16(other.id).bytes());
		}
		if (t.ok[0] && t.ok[1])
			completeTrade(t);
	}

	private void completeTrade(Trade t) {
		for (int s = 0; s < 2; s++)
			if (t.side[1 - s] instanceof Hero r
				&& r.items.stream().filter(it -> it.coll.equals("bag")).count() + t.offers.get(s).size() > 16) {
				endTrade(t, r.name + " has no room for the items");
				return;
			}
		Map<Hero, List<String>> changes = new HashMap<>();
		for (int s = 0; s < 2; s++) {
			Actor giver = t.side[s];
			Actor taker = t.side[1 - s];
			for (int bag : t.offers.get(s).values()) {
				Item it = giver instanceof Hero g ? g.at("bag", bag) : null;
				if (it == null)
					continue;
				((Hero) giver).items.remove(it);
				changes.computeIfAbsent((Hero) giver, k -> new ArrayList<>()).add(it.json(it.coll, it.slot, true));
				if (taker instanceof Hero r) {
					it.slot = r.freeBagSlot();
					r.items.add(it);
					changes.computeIfAbsent(r, k -> new ArrayList<>()).add(it.json());
				}
			}
			int gold = giver instanceof Hero g ? Math.min(t.gold[s], g.gold) : t.gold[s];
			if (giver instanceof Hero g)
				g.gold -= gold;
			if (taker instanceof Hero r)
				r.gold += gold;
		}
		trades.remove(t.side[0].id);
		trades.remove(t.side[1].id);
		for (Actor a : t.side)
			if (a instanceof Hero h) {
				tell(h, new byte[] {44});
				tell(h, json("32", "\"list\":" + list(changes.getOrDefault(h, List.of()))));
				tell(h, wallet(h));
			}
	}

	/** Cancels a trade ([43] to both sides), with a line saying why, or none. */
	private void endTrade(Trade t, String why) {
		trades.remove(t.side[0].id);
		trades.remove(t.side[1].id);
		for (Actor a : t.side)
			if (a instanceof Hero h) {
				tell(h, new byte[] {43});
				if (why != null)
					tell(h, info(why));
			}
	}

	// ---- daily reward and ranking ------------------------------------------------------------------

	/** The drops of the hero's map, once the client says the world is loaded (op 6): it ignores drops until its player is there. */
	private void dropsHere(Hero h) {
		List<String> here = drops.values().stream().filter(d -> d.map() == h.map).map(d -> d.json("new")).toList();
		if (!here.isEmpty())
			tell(h, json("33", "\"data\":" + list(here)));
	}

	/** Offered once per map connection, when the client says the world is loaded (op 6). */
	private void offerDailyReward(Hero h) {
		long today = LocalDate.now().toEpochDay();
		if (h.rewardOffered || h.rewardDay == today) return;
		if (h.rewardDay != today - 1)
			h.streak = 0;
		h.rewardOffered = true;
		tell(h, json("16", "\"count\":" + h.streak % 7));
	}

	private void claimDailyReward(Hero h) {
		long today = LocalDate.now().toEpochDay();
		if (refused(h, h.rewardDay == today, "You already claimed today's reward")) return;
		if (h.rewardDay != today - 1)
			h.streak = 0;
		int gold = (h.level < 20 ? DAILY_GOLD : DAILY_GOLD_20)[h.streak % 7]; // what the client's panel shows for the day
		h.streak++;
		h.rewardDay = today;
		h.gold += gold;
		tell(h, wallet(h));
		tell(h, info("Daily reward: " + gold + " gold"));
	}

	private void ranking(Hero h) {
		List<String> top = heroes.values().stream().sorted(Comparator.comparingInt((Hero x) -> -x.wins).thenComparingInt(x -> -x.level))
			.limit(10).map(x -> "{" + x.who() + ",\"wins\":" + x.wins + "}").toList();
		tell(h, json("40", "\"data\":{\"top10\":" + list(top) + ",\"me\":{" + h.who() + ",\"wins\":" + h.wins + "}}"));
	}

	// ---- PvP -------------------------------------------------------------------------------------

	private void joinQueue(Hero h, int mode) {
		if (mode < 1 || mode > 3 || h.match != null || queues.stream().anyMatch(q -> q.contains(h))) return;
		List<Hero> queue = queues.get(mode - 1);
		queue.add(h);
		queueInfo(h);
		for (Hero q : queue) // "Players in queue: n/max"
			tell(q, json("36", "\"count\":" + queue.size() + ",\"max\":" + 2 * mode));
		if (queue.size() >= 2 * mode)
			startMatch(mode, new ArrayList<>(queue.subList(0, 2 * mode)));
		else
			timer.schedule(() -> fillQueue(h, mode), QUEUE_FILL_SECONDS, TimeUnit.SECONDS);
	}

	/** A queue still short of players after a while is filled up with arena bots. */
	private synchronized void fillQueue(Hero h, int mode) {
		List<Hero> queue = queues.get(mode - 1);
		if (queue.contains(h))
			startMatch(mode, new ArrayList<>(queue.subList(0, Math.min(queue.size(), 2 * mode))));
	}

	private void queueInfo(Hero h) {
		int mode = 0;
		for (int m = 1; m <= 3; m++)
			if (queues.get(m - 1).contains(h))
				mode = m;
		int total = mode == 0 ? queues.stream().mapToInt(List::size).sum() : queues.get(mode - 1).size();
		tell(h, json("22", "\"queue\":" + q(QUEUES[mode]) + ",\"totalPlayers\":" + total));
	}

	private void startMatch(int mode, List<Hero> players) {
		Match m = new Match();
		int level = 0;
		for (Hero p : players) {
			queues.forEach(q -> q.remove(p));
			join(m, p);
			level += p.level;
			tell(p, new byte[] {32, 5});
		}
		while (m.members.size() < 2 * mode) {
			Npc bot = new Npc(nextNpc++, "Gladiator", 14, "arena", Math.max(1, level / players.size()), 0, 0);
			bot.variant = 5; // a knight's tier that is no NPC role (0 to 4 are)
			bot.map = ARENA;
			join(m, bot);
			bot.spawnX = bot.x = arenaX(bot.team);
			bot.spawnY = bot.y = SPAWN_Y;
		}
		timer.schedule(() -> beginMatch(m), 5, TimeUnit.SECONDS);
	}

	private static void join(Match m, Actor a) {
		a.team = m.size(1) <= m.size(2) ? 1 : 2;
		a.match = m;
		m.members.add(a);
	}

	private static int arenaX(int team) {
		return team == 1 ? SPAWN_X - 110 : SPAWN_X + 110;
	}

	private synchronized void beginMatch(Match m) {
		for (Actor a : m.members) {
			a.hp = a.maxHp;
			if (a instanceof Hero h)
				teleport(h, ARENA, arenaX(h.team), SPAWN_Y);
			else {
				present.put(a.id, a);
				toMap(ARENA, null, a.record());
			}
		}
		m.stormTask = timer.scheduleAtFixedRate(() -> storm(m), 10, 10, TimeUnit.SECONDS);
	}

	/** The poison storm closes in on the arena one tile further every ten seconds; "Next Storm" counts down to it. */
	private synchronized void storm(Match m) {
		m.storm++;
		for (Actor a : m.members)
			if (a instanceof Hero h) {
				tell(h, json("38", "\"totalTilesReduced\":" + m.storm));
				tell(h, json("39", "\"timeReduceMap\":10"));
			}
	}

	/** "Players left: n", to every hero of the match. */
	private void lives(Match m) {
		for (Actor a : m.members)
			if (a instanceof Hero h)
				tell(h, json("37", "\"count\":" + (m.alive(1) + m.alive(2))));
	}

	private void checkMatch(Match m) {
		lives(m);
		int winner = m.alive(1) == 0 ? 2 : m.alive(2) == 0 ? 1 : 0;
		if (winner == 0 || m.over) return;
		m.over = true;
		if (m.stormTask != null)
			m.stormTask.cancel(false);
		for (Actor a : m.members)
			if (a instanceof Hero h) {
				if (h.team == winner)
					h.wins++;
				tell(h, info(h.team == winner ? "Victory!" : "Defeat"));
				if (h.team == winner)
					tell(h, json("41", "")); // the VICTORY banner
			}
		timer.schedule(() -> closeMatch(m), 3, TimeUnit.SECONDS);
	}

	private synchronized void closeMatch(Match m) {
		for (Actor a : m.members) {
			a.match = null;
			a.team = 0;
			a.hp = a.maxHp;
			if (a instanceof Hero h)
				teleport(h, TOWN, SPAWN_X, SPAWN_Y);
			else if (present.remove(a.id) != null)
				toMap(ARENA, null, new Packet().u8(2).s16(a.id).bytes());
		}
	}

	/** Sends the teleport JSON on the hero's map socket; the client then reconnects with the new token. */
	private void teleport(Hero h, int map, int x, int y) {
		WebSocketChannel old = h.link;
		if (old != null) {
			links.remove(old);
			leaveMap(h);
		}
		Trade t = trades.get(h.id);
		if (t != null)
			endTrade(t, null);
		h.link = null;
		h.map = map;
		h.x = x;
		h.y = y;
		Packet.send(old, json("1", "\"mapId\":" + map + "," + mapLogin(h)));
	}

	// ---- chat: say on the map socket, server channel and whispers on the chat socket ----------------

	synchronized void mapText(WebSocketChannel ch, String text) {
		Hero h = links.get(ch);
		if (h == null || !text.startsWith("2")) return;
		String t = text.substring(1);
		if (t.startsWith("/brokers") || t.startsWith("/offers") || t.startsWith("/purchased"))
			storeLog.add(h.name + ": " + t);
		if (t.startsWith("/brokers"))
			tell(h, json("29", "\"list\":[]")); // no payment brokers: billing stays unpaid
		else if (t.startsWith("/offers") || t.startsWith("/purchased"))
			tell(h, info("The store is closed"));
		else if (t.startsWith("/teleport") && h.match == null)
			teleport(h, h.map == TOWN ? ARENA : TOWN, SPAWN_X, SPAWN_Y); // a portal: to the other map
		else if (t.startsWith("/pet"))
			namePet(h, t.substring(4).trim());
		else {
			chatLog.add("say " + h.name + ": " + t);
			toMap(h.map, null, json("2", "\"name\":" + q(h.name) + ",\"msg\":" + q(t) + ",\"id\":" + h.id));
		}
	}

	private void namePet(Hero h, String name) {
		Item pet = h.at("equipment", 10);
		if (refused(h, pet == null, "You have no pet") || refused(h, name.isEmpty(), "Usage: /pet name")) return;
		pet.set("pet", "name", name);
		changed(h, pet);
	}

	synchronized void chatClosed(WebSocketChannel ch) {
		Hero h = chats.remove(ch);
		if (h != null && h.chat == ch)
			h.chat = null;
	}

	synchronized void chatText(WebSocketChannel ch, String text) {
		int c = text.indexOf(',');
		if (c < 0) return;
		String kind = text.substring(0, c);
		String body = text.substring(c + 1);
		if (kind.equals("1")) {
			Hero h = heroes.get(body.matches("-?\\d{1,9}") ? Integer.parseInt(body) : -1);
			h = h != null ? h : lastHandedOut;
			if (h != null) {
				h.chat = ch;
				chats.put(ch, h);
			}
			return;
		}
		Hero h = chats.get(ch);
		if (h == null) return;
		if (kind.equals("2"))
			serverChannel(h, body);
		else if (kind.equals("3"))
			whisper(h, body);
	}

	private void serverChannel(Hero h, String body) {
		String[] w = body.trim().split("\\s+", 2);
		Hero named = w.length > 1 ? byName(w[1]) : null;
		if (w[0].equals("/follow") || w[0].equals("/unfollow")) {
			if (named == null)
				Packet.send(h.chat, info("No player named " + (w.length > 1 ? w[1] : "")));
			else if (w[0].equals("/follow") && h.follows.add(named.name))
				Packet.send(h.chat, info("You follow " + named.name));
			else if (w[0].equals("/unfollow") && h.follows.remove(named.name))
				Packet.send(h.chat, info("You no longer follow " + named.name));
		} else if (w[0].equals("/following")) {
			List<String> lines = new ArrayList<>();
			for (String f : h.follows)
				lines.add(q(f + (byName(f) != null && byName(f).link != null ? " (online)" : " (offline)")));
			Packet.send(h.chat, lines.isEmpty() ? info("You follow nobody") : json("12", "\"msg\":" + list(lines)));
		} else {
			chatLog.add("server " + h.name + ": " + body);
			String line = json("21", "\"name\":" + q(h.name) + ",\"msg\":" + q(body));
			chats.keySet().forEach(ch -> Packet.send(ch, line));
		}
	}

	private void whisper(Hero h, String body) {
		String[] w = body.trim().split("\\s+", 2);
		Hero to = byName(w[0]);
		if (to == null || to.chat == null || w.length < 2) {
			Packet.send(h.chat, info(w.length < 2 ? "Usage: name message" : w[0] + " is not online"));
			return;
		}
		chatLog.add("whisper " + h.name + ">" + to.name + ": " + w[1]);
		Packet.send(to.chat, json("23", "\"name\":" + q(h.name) + ",\"msg\":" + q(w[1])));
		if (to != h)
			Packet.send(h.chat, json("23", "\"name\":" + q(h.name + " > " + to.name) + ",\"msg\":" + q(w[1])));
	}

	private Hero byName(String name) {
		return heroes.values().stream().filter(x -> x.name.equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	// ---- sending ---------------------------------------------------------------------------------

	private static void tell(Hero h, byte[] b) {
		Packet.send(h.link, b);
	}

	private static void tell(Hero h, String json) {
		Packet.send(h.link, json);
	}

	/** To every connected hero on the map, except one (or none). */
	private void toMap(int map, Hero except, byte[] b) {
		for (Hero h : links.values())
			if (h.map == map && h != except)
				tell(h, b);
	}

	private void toMap(int map, Hero except, String json) {
		for (Hero h : links.values())
			if (h.map == map && h != except)
				tell(h, json);
	}
}
