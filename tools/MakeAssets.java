// Makes the placeholder assets under src/main/assets: plain solid shapes, no drawn or fetched art.
// Run from the project root: java tools/MakeAssets.java
// Needs: Java 17 (java.awt and javax.imageio, run headless), the gdx-1.9.13 jar in
// ~/.m2/repository (its arial-15 font is copied under every .fnt name the code loads), and for the
// silent .ogg and .mp3 files Debian's vorbis-tools (oggenc) and lame:
//   apt-get install -y vorbis-tools lame
// Without oggenc or lame the audio files already present are kept.
// Atlases use libGDX's 1.9.x text format, one page image each. Region names, frame indexes and
// counts follow the code's findRegion/findRegions look-ups (resolver, assets, championselect,
// characterselect, maprender, assets2/AnimationAtlases).

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.zip.ZipFile;
import javax.imageio.ImageIO;

/**
 * Generates every placeholder asset the game loads by drawing flat shapes and short pixel-font
 * words into images, then writing matching text descriptors under OUT. main first reads the libGDX
 * arial-15 font from the gdx jar into the shared fontImage and fontText, because the font atlases
 * and pictures read them. It then runs the UI atlases, character atlases, two maps, particles,
 * pictures and audio in turn. Most atlases start as compact spec strings that spec turns into Reg
 * lists, and atlas packs each list onto one power-of-two page written in libGDX's atlas text
 * format. Every output goes through write, which resolves the path under OUT and creates parent
 * folders.
 */
public class MakeAssets {
	/**
	 * Relative path, resolved against the working directory. Every file the tool writes lands
	 * under it.
	 */
	static final Path OUT = Paths.get("src/main/assets");
	/**
	 * Drives the per-class UI atlases, the class attack particles and the character-selection
	 * regions. The rank list and loginSelect keep their own class lists with their own spelling
	 * and order.
	 */
	static final String CLASSES[] = {"warrior", "necro", "lancer", "knight", "pala", "archer"};
	/**
	 * Set once in main before any generating step runs. fonts() reads its width and height, and
	 * atlas() copies it into 'f' cells.
	 */
	static BufferedImage fontImage;
	/**
	 * Raw bytes of the .fnt file, written unchanged under every font name in pictures().
	 */
	static byte[] fontText;

	// ---------------------------------------------------------------- regions and atlases
	static final class Reg {
		/**
		 * shape is 'r' for a rectangle, 'e' for an oval, 'a' for a quarter arc chosen by index, or
		 * 'f' for the whole font image. index is written unchanged as the atlas frame index, and
		 * -1 marks a region that has no frame number.
		 */
		String name; int index, w, h, argb; String label = ""; char shape = 'r';
		Reg(String name, int index, int w, int h, int argb) {
			this.name = name; this.index = index; this.w = w; this.h = h; this.argb = argb;
		}
		/**
		 * Identifies the pixels a cell holds; atlas stores each distinct key once. Name and index
		 * are left out, so warrior_tier1_r, _u and _b all have the key 22x22/argb/W1/r and share
		 * one cell. Arcs add the index because it sets their angle.
		 */
		String key() { return w + "x" + h + "/" + argb + "/" + label + "/" + shape + (shape == 'a' ? index : ""); }
	}

	/**
	 * Returns the Reg it appended, so a caller can still change its shape or colour before atlas
	 * runs.
	 */
	static Reg reg(List<Reg> l, String name, int index, int w, int h, int argb, String label) {
		Reg r = new Reg(name, index, w, h, argb);
		r.label = label;
		l.add(r);
		return r;
	}

	/** Packs the distinct cells on one page (rows, tallest first) and writes the page and atlas. */
	static void atlas(String path, List<Reg> regs) throws IOException {
		// Keeps the first Reg seen for each key, in insertion order. Later regions with the same
		// key are listed in the atlas but drawn only once.
		Map<String, Reg> cells = new LinkedHashMap<>();
		for (Reg r : regs) cells.putIfAbsent(r.key(), r);
		List<Reg> order = new ArrayList<>(cells.values());
		// Tallest cells come first, wider first on ties. Each shelf row's height is then set by
		// its first cell.
		order.sort((a, b) -> b.h != a.h ? b.h - a.h : b.w - a.w);
		Map<String, int[]> xy = new HashMap<>();
		// Tries widths 32, 64, 128 and so on. Example: two 22x22 tiles at pw 32 wrap to a second
		// row, giving a used height of 45, so ph is 64 > 32. At pw 64 both fit on row 0, ph is 32
		// <= 64, and the page is 64x32.
		int pw = 32, ph;
		while (true) {
			int x = 0, y = 0, rowH = 0;
			xy.clear();
			boolean fits = true;
			for (Reg c : order) {
				// A cell wider than the whole page fits on no row, so this width is rejected and
				// doubled.
				if (c.w > pw) { fits = false; break; }
				// Starts a new shelf when the cell would pass the right edge. The +1 here and
				// after each cell leaves a transparent one-pixel gap between neighbours.
				if (x + c.w > pw) { x = 0; y += rowH + 1; rowH = 0; }
				xy.put(c.key(), new int[] {x, y});
				x += c.w + 1;
				rowH = Math.max(rowH, c.h);
			}
			// Smallest power of two that covers the used height. With no cells it stays 1, giving
			// a 32x1 page.
			ph = 1;
			while (ph < y + rowH) ph *= 2;
			// Accepts the layout only when the page is no taller than it is wide. Otherwise the
			// wider retry usually gives fewer rows.
			if (fits && ph <= pw) break;
			pw *= 2;
		}
		BufferedImage page = new BufferedImage(pw, ph, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = page.createGraphics();
		for (Reg c : order) {
			int[] p = xy.get(c.key());
			// Font cells take their size from fontImage in fonts(), so the copied image fills the
			// cell exactly.
			if (c.shape == 'f') g.drawImage(fontImage, p[0], p[1], null);
			else draw(page, g, p[0], p[1], c);
		}
		g.dispose();
		// The atlas names its page by bare file name; png() writes that image next to the .atlas
		// file.
		String pageName = path.substring(path.lastIndexOf('/') + 1).replace(".atlas", ".png");
		png(page, path.replace(".atlas", ".png"));
		// The Nearest filter keeps the one-pixel letters and edges sharp when the page is scaled.
		StringBuilder s = new StringBuilder("\n").append(pageName).append("\nsize: ").append(pw).append(',').append(ph)
				.append("\nformat: RGBA8888\nfilter: Nearest,Nearest\nrepeat: none\n");
		// Walks every Reg, duplicates included, so each name gets an entry pointing at its shared
		// cell. Nothing is trimmed or rotated, so orig equals size and offset is zero.
		for (Reg r : regs) {
			int[] p = xy.get(r.key());
			s.append(r.name).append("\n  rotate: false\n  xy: ").append(p[0]).append(", ").append(p[1])
					.append("\n  size: ").append(r.w).append(", ").append(r.h)
					.append("\n  orig: ").append(r.w).append(", ").append(r.h)
					.append("\n  offset: 0, 0\n  index: ").append(r.index).append('\n');
		}
		text(path, s.toString());
	}

	static void draw(BufferedImage img, Graphics2D g, int x, int y, Reg c) {
		// Color(argb, true) keeps the alpha byte, so translucent regions such as shadow and
		// button_coldown are drawn translucent. For arcs, index 0 to 3 start at 90, 0, -90 and
		// -180 degrees, each sweeping 90, so the quarter moves clockwise from top-left through the
		// frames.
		g.setColor(new Color(c.argb, true));
		if (c.shape == 'e') g.fillOval(x, y, c.w, c.h);
		else if (c.shape == 'a') g.fillArc(x, y, c.w, c.h, 90 - 90 * (c.index % 4), 90);
		else g.fillRect(x, y, c.w, c.h);
		// Letters go straight onto the image pixels through setRGB, after the fill, so they sit on
		// top of the shape.
		if (!c.label.isEmpty()) {
			int r = (c.argb >> 16) & 255, gr = (c.argb >> 8) & 255, b = c.argb & 255;
			// Weighs red, green and blue by 299, 587 and 114 per thousand against 128 times 1000,
			// picking black ink on light fills and white on dark. Example: 4a6a2a gives 74*299 +
			// 106*587 + 42*114 = 89136, so the ink is white.
			int ink = r * 299 + gr * 587 + b * 114 > 128000 ? 0xff000000 : 0xffffffff;
			word(img, x, y, c.w, c.h, c.label, ink);
		}
	}

	// ---------------------------------------------------------------- 3x5 pixel font for words
	static final String GLYPHS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+->.?";
	/**
	 * Each glyph takes five digits and a separator, in GLYPHS order, so glyph gi starts at gi*6.
	 * Each digit 0 to 7 is one row of three pixels, and bit 4 is the leftmost.
	 */
	static final String BITS = "25755 65656 34443 65556 74647 74644 34553 55755 72227 11152 55655 44447 57755 "
			+ "65555 25552 65644 25563 65655 34216 72222 55557 55552 55775 55255 55222 71247 75557 26227 61247 "
			+ "61216 55711 74616 34652 71222 25252 25316 02720 00700 42124 00002 61202";

	static void word(BufferedImage img, int x0, int y0, int w, int h, String text, int ink) {
		// Text spans 4n-1 columns: three per letter plus a one-column gap between letters. The
		// scale s grows while the next size still leaves a pixel of margin. Example: OK in 32x16
		// spans 7 columns; s=2 passes (14 <= 30, 10 <= 14) and s=3 fails (15 > 14).
		int n = text.length(), s = 1;
		while ((4 * n - 1) * (s + 1) <= w - 2 && 5 * (s + 1) <= h - 2) s++;
		// Gives up silently when the word does not fit even at scale 1, leaving the plain shape.
		// GOLD needs 15 of 16 pixels and is drawn; a five-letter word needs 19 and is not.
		if ((4 * n - 1) * s > w || 5 * s > h) return;
		// Centres the block. For OK in 32x16 at s=2 it starts at x0+9, y0+3.
		int x = x0 + (w - (4 * n - 1) * s) / 2, y = y0 + (h - 5 * s) / 2;
		for (char ch : text.toCharArray()) {
			int gi = GLYPHS.indexOf(ch);
			// The gi >= 0 test skips letters missing from GLYPHS, but x still advances, so they
			// become blank spaces.
			for (int row = 0; gi >= 0 && row < 5; row++) {
				int bits = BITS.charAt(gi * 6 + row) - '0';
				for (int col = 0; col < 3; col++)
					if ((bits & (4 >> col)) != 0)
						for (int dy = 0; dy < s; dy++)
							for (int dx = 0; dx < s; dx++) img.setRGB(x + col * s + dx, y + row * s + dy, ink);
			}
			// Moves on by three pixel columns plus the one-column gap, all scaled.
			x += 4 * s;
		}
	}

	// ---------------------------------------------------------------- colours
	static int hsb(float hue, float sat, float bri, int alpha) {
		// Brightness is clamped because callers subtract per-frame and per-state steps that can
		// fall below zero. Only the RGB bits of HSBtoRGB are kept, and the requested alpha (0 to
		// 255) is put on top.
		return (alpha << 24) | (Color.HSBtoRGB(hue, sat, Math.max(0f, Math.min(1f, bri))) & 0xffffff);
	}

	/**
	 * Derives the hue from the stem's hashCode, so every state of a control, and every run, gets
	 * the same hue.
	 */
	static float hue(String stem) {
		return (Math.abs(stem.hashCode()) % 360) / 360f;
	}

	/**
	 * The spec of one atlas: tokens "WxH" (size for the names after it), and names written
	 * name[#index|*count][:WORD][=RRGGBB|=AARRGGBB][!] where ! marks a dark panel behind text and
	 * {a,b} lists alternatives. The states of one control (off/on/presed...) share a hue and
	 * differ in shade.
	 */
	static List<Reg> spec(String spec) {
		List<String[]> items = new ArrayList<>();
		// Names before the first WxH token default to 16x16. A size token applies to every name
		// after it until the next size token.
		int w = 16, h = 16;
		for (String tok : spec.trim().split("\\s+")) {
			if (tok.matches("\\d+x\\d+")) {
				w = Integer.parseInt(tok.split("x")[0]);
				h = Integer.parseInt(tok.split("x")[1]);
				continue;
			}
			// Brace groups are expanded first. Each alternative becomes its own item carrying the
			// current size.
			for (String t : expand(tok)) items.add(new String[] {t, "" + w, "" + h});
		}
		Map<String, Integer> stems = new HashMap<>();
		// Counts items per stem. A state word changes the shade only when at least two items share
		// a stem, so a lone pvp_icon (stem pvp_ic) keeps the plain shade despite ending in on.
		for (String[] it : items) stems.merge(stem(base(it[0])), 1, Integer::sum);
		List<Reg> out = new ArrayList<>();
		for (String[] it : items) {
			String t = it[0];
			// Suffixes are removed from the end inward: !, then =colour, then :WORD. This way the
			// label never includes the colour, as in pvp#3:T=4060a0.
			boolean panel = t.endsWith("!");
			if (panel) t = t.substring(0, t.length() - 1);
			Integer fixed = null;
			if (t.contains("=")) {
				String hex = t.substring(t.indexOf('=') + 1);
				// Six hex digits get an opaque ff alpha. Parsing as long lets eight digits with a
				// high first digit pass, and the cast keeps the low 32 bits; 805080ff gives alpha
				// 0x80.
				fixed = (int) Long.parseLong(hex.length() == 6 ? "ff" + hex : hex, 16);
				t = t.substring(0, t.indexOf('='));
			}
			String label = "";
			if (t.contains(":")) { label = t.substring(t.indexOf(':') + 1); t = t.substring(0, t.indexOf(':')); }
			String name = base(t);
			int first = -1, count = 1;
			// #n gives one region with index n, *n gives n frames indexed from 0, and with neither
			// the index is -1.
			if (t.contains("#")) first = Integer.parseInt(t.substring(t.indexOf('#') + 1));
			if (t.contains("*")) { count = Integer.parseInt(t.substring(t.indexOf('*') + 1)); first = 0; }
			String st = stems.get(stem(name)) > 1 ? state(name) : "";
			// Panels and controls without a word of their own stay dark, as the code writes light text
			// on them; controls with a word are lighter.
			boolean plain = !panel && label.isEmpty();
			// Base shades: panels are darkest and least saturated at 0.24, plain controls are
			// 0.42, and labelled ones are 0.72.
			float hu = hue(stem(name)), bri = panel ? 0.24f : plain ? 0.42f : 0.72f, sat = panel ? 0.35f : 0.55f;
			// Every state apart from on, off and disable is treated as down. Example:
			// login03on:LOGIN ends at 0.92 and login03off:LOGIN at 0.60. disable is always grey at
			// 0.5 brightness.
			switch (st) {
				case "on": bri += panel ? 0.1f : plain ? 0.16f : 0.2f; break;
				case "off": bri -= panel ? 0f : plain ? 0.08f : 0.12f; break;
				case "down": bri -= panel ? 0.08f : plain ? 0.16f : 0.3f; break;
				case "disable": sat = 0f; bri = 0.5f; break;
				default:
			}
			for (int i = 0; i < count; i++) {
				int idx = first < 0 ? -1 : first + i;
				// A fixed colour applies to every frame. Otherwise each frame darkens by 0.1,
				// cycling every four, so frames 0 and 4 get equal colours and, with the same size
				// and label, share a cell.
				int argb = fixed != null ? fixed : hsb(hu, sat, bri - 0.1f * (i % 4), 255);
				reg(out, name, idx, Integer.parseInt(it[1]), Integer.parseInt(it[2]), argb, label);
			}
		}
		return out;
	}

	static List<String> expand(String t) {
		// Expands only the first brace pair and recurses, so several groups multiply. The -1 split
		// limit keeps empty alternatives, so contenedor06{,_on,_presed}:BACK yields
		// contenedor06:BACK, contenedor06_on:BACK and contenedor06_presed:BACK.
		int a = t.indexOf('{');
		if (a < 0) return List.of(t);
		int b = t.indexOf('}', a);
		List<String> l = new ArrayList<>();
		for (String alt : t.substring(a + 1, b).split(",", -1))
			l.addAll(expand(t.substring(0, a) + alt + t.substring(b + 1)));
		return l;
	}

	static String base(String t) {
		// Cuts at the first of # * : = !, leaving just the region name. A dash is kept, so
		// boat01-O-O stays whole.
		return t.replaceAll("[#*:=!].*$", "");
	}

	/**
	 * Group 1 is an optional underscore, group 2 the state word and group 3 trailing digits, all
	 * anchored at the end of the name.
	 */
	static final String STATES = "(_?)(presed|pressed|corsed|disable|off|on)(\\d*)$";

	static String stem(String name) {
		// Drops the underscore and the state word but keeps the digits: loginserveroff03 gives
		// loginserver03, and iconcancel_presed gives iconcancel.
		return name.replaceAll(STATES, "$3");
	}

	static String state(String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile(STATES).matcher(name);
		if (!m.find()) return "";
		String s = m.group(2);
		// presed, pressed and corsed all come back as down.
		return s.equals("on") || s.equals("off") || s.equals("disable") ? s : "down";
	}

	// ---------------------------------------------------------------- the UI atlases
	static final String LOGIN = """
			64x40 popup01! popup03!  32x32 popup04loading!  60x48 loginserver02!  48x12 pclogin04! pclogin05!
			32x8 servername! latency! players!  48x16 login02off! login02on!  4x12 cursortextfield=ffffff
			8x8 selection=805080ff  16x16 iconcancel_{off,on,presed}:X cancel_{off,on}:X iconsetting_{off,on,presed}:SET
			48x16 login03on:LOGIN login03off:LOGIN login04:LOGIN=4a6a2a pclogin03:GUEST pclogin03_on:GUEST pclogin03_corsed:GUEST
			loginserveroff03 loginserveron03 loginserverpresed03  16x16 facebook{on,off}:F reddit{on,off}:R twitter{on,off}:T
			64x24 logo:LOGO  48x16 contenedor06{,_on,_presed}:BACK enter_{off,on,presed}:ENTER  32x16 ok_{on,off,corsed}:OK
			""";
	/**
	 * loginSelect appends the imagen regions to what this spec yields.
	 */
	static final String LOGIN_SELECT = """
			8x32 barrascroll!  8x8 barrascroll02  64x16 contenedor00!  64x48 contenedor01!  64x24 contenedor02! contenedor02on!
			16x16 contenedor03:+ contenedor03on:+  48x16 contenedor05:ENTER  32x16 reddit:R youtube:YT  64x16 wiki:W
			""";
	/**
	 * charSelection recolours items 3 to 5 by position, so the three fire frames must stay the
	 * fourth to sixth items here.
	 */
	static final String CHAR_SELECTION = """
			64x36 background=e0d8b0  16x20 emblem_draxian:D emblem_naru:N  16x20 fire*3=ffa040
			""";
	/**
	 * barlife*12 must stay the first twelve items, because uiAtlases recolours them by position.
	 */
	static final String GENERAL = """
			40x6 barlife*12  16x16 cancel{off,on,presed}:X mute{on,off,presed}:SND  32x12 floatingchat!
			64x32 chat#1!  16x16 chat#2:> chat#3  4x8 chat#4  4x16 chat#5!  64x24 chat#6!  24x8 chat#7! chat#8 chat#9! chat#10!
			chat#11!  8x8 chat#12:A chat#13:T chat#14:W  4x12 cursortextfield=ffffff  8x8 selection=805080ff
			48x16 registeraccount_{off,on,corsed}:REGISTER  64x24 rightbox!  16x28 rightbox_01{off,on,presed}:OPT
			rightbox_02{off,on,presed}:INV rightbox_03{off,on,presed}:STAT rightbox_04{off,on,presed}:PVP
			rightbox_05{off,on,presed}:RANK  64x8 superficieinferior!  32x12 currenntcoins! currenntcoinson!  48x24 victory:WIN
			16x4 progressBarFrontRed=c02020 progressBarFront=30c030 healthbar01=602020 healthbar02=30c030 friendly01=203060
			friendly02=3070e0 shieldbar01=404040 shieldbar02=a0e0f0
			""";
	static final String INVENTORY = """
			60x36 inventory! inventorytrade!  40x48 trade! shop!  16x16 inventoryoff! inventoryon!
			16x16 inventory{amuletsmall,armor,axe,beltsmall,boneshield,boots,bow,bracer,dagger,hands,hat,leftsmall,mace,pet,pet2}!
			inventory{quiver,ringrightsmall,shield,shoulder,spear,spellbook,sword}!  16x16 gold_{off,on,presed}:GOLD  32x12
			trade_{off,on,presed}:TRADE trade_{off,on,presed}02:TRADE statpts_{off,on,presed}:PTS  16x16 statpts_icon{off,on,pressed}:+
			""";
	static final String MENU = """
			64x48 menu!  32x12 menuboton#0=303030 menuboton#1=505050 menuboton#2=806a20 menubotonoff menubotonon
			menubotonoff_04on=a08a30
			""";
	static final String POPUP = "32x16 no_{off,on,presed}:NO yes_{off,on,presed}:YES ok_{off,on,presed}:OK  64x56 popup_game!";
	static final String POPUPS = "48x24 lvl20:LVL20";
	static final String STATS = "64x48 stats01!  16x16 statspoints{off,on,presed,disable}:+";
	static final String CLAIM = """
			16x16 coin01:1 coin02:2 coin03:3 coin04:4 coin05:5 coin06:6 coin07:7  64x32 contenedor!  20x44 box boxlight=9a7a20
			48x16 claimbotton{off,on,pressed}:CLAIM
			""";
	static final String PVP = """
			64x48 pvp#0!  48x12 pvp#1=4a3520 pvp#2=6a4a2a pvp_03_presed=8a6a1a  16x16 pvp#3:T=4060a0 pvp_icon:PVP
			48x16 pvpjoin{off,on,presed}:JOIN pvp_014_{off,on}
			""";
	static final String COINS = """
			16x16 close{off,on}:X  32x32 container#0!  48x32 container#1!  32x16 app{off,on}:APP lc{off,on}:LC
			""";
	static final String RANK = """
			64x48 rank!  32x12 rank_02{off,on} rank_03{off,on} pk{off,on}:PK arena{off,on}:ARENA gold{off,on}:GOLD
			gladiator{off,on}:GLAD
			""";
	/**
	 * Each {,off} pair shares a stem, so the off name gets the darker off shade and the bare name
	 * keeps the base shade.
	 */
	static final String CLASS_BUTTONS = """
			16x16 button_skill01{,off}:1 button_skill02{,off}:2 button_skill03{,off}:3 button_skill04{,off}:4
			button_lock5{,off}:5 button_lock20{,off}:20 button_lock40{,off}:40 button_autoattack*4:A
			""";
	static final String ITEM_POINTS = """
			64x48 background!  16x16 points1:1 points2:2 points3:3  24x24 skin1on:S1 skin2{off,on}:S2 skin3{off,on}:S3
			skin4{off,on}:S4 skin5{off,on}:S5 skin6{off,on}:S6
			""";
	/**
	 * Region names equal the map file names without .json that main writes.
	 */
	static final String MINIMAPS = "32x32 boat01-O-O=305080 littlebattle01-N-N=306030";

	/**
	 * Read together with SLOT_WORDS by index, so the two arrays must stay the same length and
	 * order.
	 */
	static final String SLOTS[] = {"armor", "boots", "hat", "sword", "mace", "bow", "axe", "spear", "dagger", "boneshield",
			"shield", "shoulder", "quiver", "bracer", "spellbook", "gloves", "belt", "amulet", "ringright", "ringleft"};
	static final String SLOT_WORDS[] = {"AR", "BT", "HT", "SW", "MC", "BW", "AX", "SP", "DG", "BS", "SH", "SD", "QV", "BR",
			"SB", "GL", "BL", "AM", "RR", "RL"};
	static final String PETS[] = {"bird", "bull", "centaur", "chipmunk", "deer", "dog", "dragon", "drone", "eagle", "fenix",
			"frogprincess", "gargoyle", "giraffe", "hopicart", "horse", "hummingbird", "jellyfish", "lion", "octopus", "panda",
			"pig", "pinguin", "rabbit", "robot", "unicorn", "yellowrobot", "chicken", "red", "blue"};

	static void uiAtlases() throws IOException {
		atlas("ui/uilogin.atlas", spec(LOGIN));
		atlas("ui/uiloginselect.atlas", loginSelect());
		atlas("ui/uicharacterselection.atlas", charSelection());
		List<Reg> spinner = new ArrayList<>();
		// Four arcs of the same colour. Because an arc's key includes its index, each frame gets
		// its own cell.
		for (int i = 0; i < 4; i++) reg(spinner, "Animation", i, 16, 16, 0xfff0f0f0, "").shape = 'a';
		atlas("ui/uiloginanimation.atlas", spinner);
		List<Reg> jungle = new ArrayList<>();
		// Four 32x18 dark green frames, each 0.03 brighter than the one before.
		for (int i = 0; i < 4; i++) reg(jungle, "jungle", i, 32, 18, hsb(0.33f, 0.45f, 0.22f + 0.03f * i, 255), "");
		atlas("loadingscreenMobile/paladin_black.atlas", jungle);
		atlas("ui/uiloginfonts.atlas", fonts("menuDark", "login-font"));
		atlas("ui/uigamefonts.atlas", fonts("font-game-no-outline", "font-game-outline", "font-game-ui-title"));
		List<Reg> general = spec(GENERAL);
		// Recolours the twelve barlife frames from green hue 0.33 at frame 0 down to red hue 0 at
		// frame 11. This works after spec because atlas computes keys only when it packs.
		for (int i = 0; i < 12; i++) general.get(i).argb = hsb(0.33f * (11 - i) / 11f, 0.8f, 0.85f, 255);
		// Black overlays whose alpha falls 0xa0, 0x78, 0x50, 0x28 across the four frames.
		for (int i = 0; i < 4; i++) reg(general, "button_coldown", i, 16, 16, (0xa0 - 0x28 * i) << 24, "");
		String[] mini = {"30d030", "ffffff", "e03030", "e0e030", "a040e0"};
		// Frame 1 is a 16x10 white rectangle, and the other frames are 6x6 dots in the listed
		// colours.
		for (int i = 0; i < 5; i++) reg(general, "minimap", i, i == 1 ? 16 : 6, i == 1 ? 10 : 6, 0xff000000 | Integer.parseInt(mini[i], 16), "");
		reg(general, "shadow", -1, 16, 8, 0x60000000, "").shape = 'e';
		atlas("ui/uigame_general_mobile.atlas", general);
		atlas("ui/uigame_inventory_mobile.atlas", spec(INVENTORY));
		atlas("ui/uigame_menu_mobile.atlas", spec(MENU));
		atlas("ui/uigame_popup_mobile.atlas", spec(POPUP));
		atlas("ui/uigame_popups_mobile.atlas", spec(POPUPS));
		atlas("ui/uigame_stats_mobile.atlas", spec(STATS));
		atlas("ui/uigame_claim_mobile.atlas", spec(CLAIM));
		atlas("ui/uigame_pvp_mobile.atlas", spec(PVP));
		atlas("ui/uigame_coins_mobile.atlas", spec(COINS));
		List<Reg> rank = spec(RANK);
		// Adds regions named class, 0 and v for v = 1 to 3, getting lighter with v and labelled
		// initial plus v; for example warrior02 is labelled W2.
		String[] rankClasses = {"warrior", "necro", "lanzer", "archer", "knight", "pala"};
		for (String c : rankClasses)
			for (int v = 1; v <= 3; v++)
				reg(rank, c + "0" + v, -1, 16, 16, hsb(hue(c), 0.5f, 0.5f + 0.15f * v, 255), c.substring(0, 1).toUpperCase() + v);
		atlas("ui/uigame_ranklist_mobile.atlas", rank);
		for (String c : CLASSES) {
			// spec returns a new list on each call, so each class atlas gets only its own portrait
			// and the others do not pile up in it.
			List<Reg> buttons = spec(CLASS_BUTTONS);
			reg(buttons, "portrait", -1, 24, 24, hsb(hue(c), 0.5f, 0.6f, 255), c.substring(0, 1).toUpperCase());
			atlas("ui/uigame_" + c + "_mobile.atlas", buttons);
			atlas("ui/uigame_itempts_" + c + "_mobile.atlas", spec(ITEM_POINTS));
		}
		atlas("ui/minimaps.atlas", spec(MINIMAPS));
		List<Reg> items = new ArrayList<>();
		int[] tiers = {0xffcccccc, 0xff00ff3f, 0xff007ffd};
		for (int t = 0; t < 3; t++)
			for (int s = 0; s < SLOTS.length; s++) reg(items, SLOTS[s] + "_tier" + (t + 1) + "_normal", -1, 16, 16, tiers[t], SLOT_WORDS[s]);
		for (String p : PETS)
			reg(items, "pet_" + p, -1, 16, 16, hsb(0.12f, 0.6f, 0.9f, 255), p.substring(0, 2).toUpperCase());
		atlas("items/items_large.atlas", items);
		// Both atlases receive the same list, so they come out identical.
		atlas("items/items_small.atlas", items);
	}

	static List<Reg> fonts(String... names) {
		List<Reg> l = new ArrayList<>();
		// All font names have the same key, so one font-sized cell holds the font image and every
		// name points at it. The font label is never drawn, because 'f' cells skip draw.
		for (String n : names) reg(l, n, -1, fontImage.getWidth(), fontImage.getHeight(), 0, "font").shape = 'f';
		return l;
	}

	static List<Reg> loginSelect() {
		List<Reg> l = spec(LOGIN_SELECT);
		String[] order = {"knight", "archer", "pala", "warrior", "lancer", "necro"};
		// The grey ? card is index 00; cards 1 to 18 follow it.
		reg(l, "imagen00", -1, 24, 24, 0xff909090, "?");
		for (int i = 1; i <= 18; i++) {
			// Cycles through the six classes in order and steps up the brightness once per round
			// of six. Example: i=8 is archer in round 1, with brightness 0.62, label A2 and name
			// imagen08.
			String c = order[(i - 1) % 6];
			reg(l, "imagen0" + i, -1, 24, 24, hsb(hue(c), 0.5f, 0.5f + 0.12f * ((i - 1) / 6), 255),
					c.substring(0, 1).toUpperCase() + (1 + (i - 1) / 6));
		}
		return l;
	}

	static List<Reg> charSelection() {
		List<Reg> l = spec(CHAR_SELECTION);
		// Shades the fire frames orange at brightness 1.0, 0.85 and 0.7.
		for (int i = 0; i < 3; i++) l.get(3 + i).argb = hsb(0.08f, 0.8f, 1f - 0.15f * i, 255);
		for (String c : CLASSES) {
			String letter = c.substring(0, 1).toUpperCase();
			// Two idle frames per class, the second darker by 0.15, plus a taller select card, all
			// labelled with the class initial.
			for (int i = 0; i < 2; i++) reg(l, c + "_tier3_idle_b", i, 16, 16, hsb(hue(c), 0.5f, 0.8f - 0.15f * i, 255), letter);
			reg(l, c + "_select", -1, 24, 32, hsb(hue(c), 0.4f, 0.45f, 255), letter);
		}
		return l;
	}

	// ---------------------------------------------------------------- character atlases
	/** Adds folder/prefix + part + _r, _u and _b for every part, as AnimationAtlases asks for them. */
	static void unit(List<Reg> l, String folder, String prefix, int size, float hu, String word, String... parts) {
		for (String part : parts) {
			// Death parts are always grey. Parts starting with _attack take the hue shifted by
			// 0.06, wrapped below 1. _attack2 and _attack02 are also darker at 0.65.
			int argb = part.startsWith("_death") ? 0xff707070
					: hsb(part.startsWith("_attack") ? (hu + 0.06f) % 1f : hu, 0.6f, part.startsWith("_attack2") || part.equals("_attack02") ? 0.65f : 0.85f, 255);
			// All three directions share index 0, colour and word, so each part costs one cell.
			for (String dir : new String[] {"_r", "_u", "_b"}) reg(l, folder + "/" + prefix + part + dir, 0, size, size, argb, word);
		}
	}

	static void tiers(List<Reg> l, String cls, String folder, float hu, String suffix, String... parts) {
		// Tier 1 uses the plain folder name and tiers 2 to 7 use folder_tN. Example: warrior tier
		// 3 gives tier3/warrior_t3/warrior_tier3_attack2_r with the word W3.
		for (int t = 1; t <= 7; t++) {
			List<String> p = new ArrayList<>(List.of(parts));
			// Inserts the extra attack after "" and _attack, so parts needs at least two entries.
			// For necro it is added only in tiers 1 and 2.
			if (suffix.length() > 0 && (!cls.equals("necro") || t <= 2)) p.add(2, "_attack" + suffix);
			unit(l, t == 1 ? "tier1/" + folder : "tier" + t + "/" + folder + "_t" + t, cls + "_tier" + t, 22, hu,
					cls.substring(0, 1).toUpperCase() + t, p.toArray(new String[0]));
		}
	}

	static void characterAtlases() throws IOException {
		String[] full = {"", "_attack", "_death"}, noAttack = {"", "_death"};
		List<Reg> naru = new ArrayList<>();
		// Each class gets a fixed hue, 0.06 apart within each atlas, so neighbouring classes stay
		// distinguishable.
		tiers(naru, "warrior", "warrior", 0.30f, "2", full);
		unit(naru, "warrior_ultimate", "warrior_tier3", 22, 0.30f, "WU", noAttack);
		tiers(naru, "necro", "necro", 0.36f, "02", full);
		unit(naru, "necro_ultimate", "golem", 22, 0.36f, "GO", full);
		tiers(naru, "lancer", "lancer", 0.42f, "", full);
		unit(naru, "lancer_ultimate", "lancer", 22, 0.42f, "LU", noAttack);
		atlas("characters/characters_naru.atlas", naru);
		List<Reg> draxian = new ArrayList<>();
		tiers(draxian, "knight", "knight", 0.58f, "2", full);
		unit(draxian, "knight_ultimate", "dragon", 22, 0.58f, "DR", full);
		tiers(draxian, "pala", "paladin", 0.64f, "2", full);
		tiers(draxian, "archer", "archer", 0.70f, "", full);
		atlas("characters/characters_draxian.atlas", draxian);
		List<Reg> mobs = new ArrayList<>();
		// The three skeletons share hue 0 and differ only by word (SP, SA, SW).
		for (String c : new String[] {"pala", "archer", "warrior"})
			unit(mobs, "skeleton/" + c, "skeleton_" + c, 22, 0.0f, "S" + c.substring(0, 1).toUpperCase(), full);
		unit(mobs, "yellowtopsis", "yellowtopsis", 22, 0.15f, "YT", noAttack);
		unit(mobs, "bluetopsis", "bluetopsis", 22, 0.6f, "BT", noAttack);
		unit(mobs, "chest", "chest", 22, 0.1f, "CH", noAttack);
		atlas("characters/characters_mobs.atlas", mobs);
		List<Reg> pets = new ArrayList<>();
		// The folder keeps each name as written while the prefix is lowercased, so Hummingbird
		// gives Hummingbird/hummingbird_r. Each pet is a single 12x12 part.
		for (String p : ("bird centaur chipmunk deer dog dragon drone eagle fenix frog gargoyle giraffe horse Hummingbird "
				+ "jellyfish lion octopus panda pig pinguin rabbit robot unicorn Wildboar yellowrobot hopicart blue red chicken").split(" "))
			unit(pets, p, p.toLowerCase(), 12, hue(p), p.substring(0, 2).toUpperCase(), "");
		atlas("characters/characters_pets.atlas", pets);
		List<Reg> npc = new ArrayList<>();
		// A single region with no frame index and no directions.
		reg(npc, "npc", -1, 22, 22, 0xff8080c0, "NPC");
		atlas("characters/characters_npc.atlas", npc);
	}

	// ---------------------------------------------------------------- maps, tiles and objects
	/** A 20 by 20 map: ground everywhere, a wall round the edge and one tree object. */
	static void map(String file, String set, int ground, int wall, int tree) throws IOException {
		int n = 20;
		StringBuilder walk = new StringBuilder(), block = new StringBuilder();
		// Every tile in the walkable layer is gid 1 (ground). The blocking layer puts gid 2 (wall)
		// on the border and 0 elsewhere; index 19 (row 0) is wall and 21 (row 1, column 1) is
		// empty.
		for (int i = 0; i < n * n; i++) {
			int r = i / n, c = i % n;
			walk.append(i > 0 ? "," : "").append(1);
			block.append(i > 0 ? "," : "").append(r == 0 || c == 0 || r == n - 1 || c == n - 1 ? 2 : 0);
		}
		// Ground and wall are gids 1 and 2, and the objects tileset starts at gid 3, so the tree
		// object uses gid 3. It sits at x 110 = 5*22 and y 242 = 11*22 and is two tiles tall.
		text("maps/" + file, "{\"width\":" + n + ",\"height\":" + n + ",\"tilewidth\":22,\"tileheight\":22,\n"
				+ "\"tilesets\":[{\"name\":\"tiles\",\"firstgid\":1,\"tiles\":{\"0\":{\"image\":\"../tiles" + set
				+ "/ground.png\"},\"1\":{\"image\":\"../tiles" + set + "/wall.png\"}}},\n"
				+ "{\"name\":\"objects\",\"firstgid\":3,\"tiles\":{\"0\":{\"image\":\"../objects" + set + "/tree.png\"}}}],\n"
				+ "\"layers\":[\n{\"name\":\"transitables\",\"data\":[" + walk + "]},\n{\"name\":\"no transitables\",\"data\":["
				+ block + "]},\n{\"name\":\"objetos\",\"objects\":[{\"x\":110,\"y\":242,\"width\":22,\"height\":44,\"gid\":3}]}]}\n");
		List<Reg> tiles = new ArrayList<>();
		reg(tiles, "ground", -1, 22, 22, ground, "");
		reg(tiles, "wall", -1, 22, 22, wall, "");
		// The set letter names both atlases, giving tilesO and objectsO for the boat map.
		atlas("tiles/tiles" + set + ".atlas", tiles);
		List<Reg> objects = new ArrayList<>();
		reg(objects, "tree", -1, 22, 44, tree, "");
		atlas("objects/objects" + set + ".atlas", objects);
	}

	// ---------------------------------------------------------------- particles
	static final String PARTICLE = """
			NAME
			- Delay -
			active: false
			- Duration - \nlowMin: 1000.0\nlowMax: 1000.0
			- Count - \nmin: 0\nmax: 20
			- Emission - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 20.0\nhighMax: 20.0\nrelative: false\nSCALE
			- Life - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 500.0\nhighMax: 500.0\nrelative: false\nSCALE
			independent: false
			- Life Offset - \nactive: false\nindependent: false
			- X Offset - \nactive: false
			- Y Offset - \nactive: false
			- Spawn Shape - \nshape: square
			- Spawn Width - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 16.0\nhighMax: 16.0\nrelative: false\nSCALE
			- Spawn Height - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 16.0\nhighMax: 16.0\nrelative: false\nSCALE
			- X Scale - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 8.0\nhighMax: 8.0\nrelative: false\nSCALE
			- Y Scale - \nactive: false
			- Velocity - \nactive: false
			- Angle - \nactive: false
			- Rotation - \nactive: false
			- Wind - \nactive: false
			- Gravity - \nactive: false
			- Tint - \ncolorsCount: 3\nTINT\ntimelineCount: 1\ntimeline0: 0.0
			- Transparency - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 1.0\nhighMax: 1.0\nrelative: false\nSCALE
			- Options - \nattached: false\ncontinuous: CONTINUOUS\naligned: false\nadditive: true\nbehind: false
			premultipliedAlpha: false\nspriteMode: single
			- Image Paths -
			particle.png
			""".replace("SCALE", "scalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0");

	static void particle(String folder, String name, float r, float g, float b, boolean continuous) throws IOException {
		// The file is written under exactly the given name, so rain.p and snow.p keep the
		// extension and the others have none. The NAME line drops .p, and the tint becomes one RGB
		// colour.
		text(folder + "/" + name, PARTICLE.replace("NAME", name.replace(".p", "")).replace("CONTINUOUS", "" + continuous)
				.replace("TINT", "colors0: " + r + "\ncolors1: " + g + "\ncolors2: " + b));
	}

	static void particles() throws IOException {
		List<String> ch = new ArrayList<>();
		// Four attack effects for each class, all orange and not continuous.
		for (String c : CLASSES) for (int i = 1; i <= 4; i++) ch.add(c + "_attack" + i);
		ch.addAll(List.of("necro_attack1_golem", "lancer_attack4_orb", "knight_attack1_dragon", "lancer_destruction1",
				"archer_destruction1", "archer_destruction2", "knight_destruction3", "knight_destruction4", "necro_destruction1",
				"necro_destruction2", "lvlup", "blood", "vida", "state_stun", "state_salvage", "state_burn", "state_madness",
				"state_reflect", "addon_skull", "addon_crown", "addon_helm", "addon_gladiator"));
		for (String n : ch) particle("effects_char", n, 1f, 0.6f, 0.2f, false);
		for (String m : ("hopi eye evilmush magicmush trent_tier1 trent_tier2 quilter demoniac_archer demoniac_warrior pitlord "
				+ "frozengolem kinghopi spider blackscarab carnivorousplant figther ranger furytiger aggressivegorilla hairyspider").split(" "))
			particle("effects_mob", m + "_attack", 1f, 0.2f, 0.2f, false);
		particle("effects_mob", "demoniac_archer_destruction", 1f, 0.2f, 0.2f, false);
		for (String e : ("cavegem draxianfountain draxianfountain_2 draxianfungus enchantedtree fire_smoke magictree narufungus "
				+ "portal_draxian portal_naru tierra watersplash").split(" "))
			particle("effects_enviroment", e, 0.3f, 0.9f, 0.9f, true);
		particle("effects_enviroment", "rain.p", 0.4f, 0.5f, 1f, true);
		particle("effects_enviroment", "snow.p", 1f, 1f, 1f, true);
		BufferedImage dot = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = dot.createGraphics();
		g.setColor(Color.WHITE);
		g.fillOval(0, 0, 8, 8);
		g.dispose();
		// The same 8x8 white dot goes into each effects folder as particle.png, the image the
		// template names.
		for (String f : new String[] {"effects_char", "effects_mob", "effects_enviroment"}) png(dot, f + "/particle.png");
	}

	// ---------------------------------------------------------------- pictures, shaders, fonts, json
	static BufferedImage solid(int w, int h, int argb, String label, char shape) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		// A throwaway Reg lets single pictures reuse draw, getting the same shapes and label ink
		// as atlas cells.
		Reg r = new Reg("", 0, w, h, argb);
		r.label = label;
		r.shape = shape;
		draw(img, g, 0, 0, r);
		g.dispose();
		return img;
	}

	static void pictures() throws IOException {
		jpg(solid(64, 32, 0xff203a70, "LOGO", 'r'), "mobilecolowres.jpg");
		// Thirteen loading screens, labelled 0 to 12, with hues spaced evenly at i/13.
		for (int i = 0; i <= 12; i++) jpg(solid(64, 36, hsb(i / 13f, 0.4f, 0.3f, 255), "" + i, 'r'), "loadingscreen/loadingscreen" + i + ".jpg");
		png(solid(16, 16, 0xffffffff, "", 'e'), "cursor.png");
		png(solid(64, 64, 0x80303030, "", 'e'), "ui/touchBackground.png");
		png(solid(24, 24, 0xd0e0e0e0, "", 'e'), "ui/touchKnob.png");
		png(fontImage, "fnt/arial-15.png");
		// The same .fnt bytes go out under each name, so all five fonts load the one arial-15
		// font.
		for (String f : new String[] {"login-font", "menuDark", "font-game-no-outline", "font-game-outline", "font-game-ui-title"})
			write("fnt/" + f + ".fnt", fontText);
		// shaders/vertex.glsl and shaders/fragment.glsl are written by hand, not by this tool.
		String file = "{\"name\":\"attack.ogg\",\"type\":\"file\"}";
		String shared = "{\"name\":\"shared\",\"type\":\"directory\",\"elements\":[" + file + "]}";
		text("sounds/index.json", "[{\"name\":\"sounds\",\"type\":\"directory\",\"elements\":[{\"name\":\"spells\",\"type\":\"directory\","
				+ "\"elements\":[" + shared + ",{\"name\":\"melee\",\"type\":\"directory\",\"elements\":[" + shared + "]},"
				+ "{\"name\":\"range\",\"type\":\"directory\",\"elements\":[" + shared + "]}]}]}]\n");
	}

	// ---------------------------------------------------------------- silent audio
	static void audio() throws IOException, InterruptedException {
		// 8000 Hz mono 16-bit for a tenth of a second gives 800 samples, which is 1600 data bytes.
		int rate = 8000, samples = rate / 10;
		ByteArrayOutputStream wav = new ByteArrayOutputStream();
		DataOutputStream d = new DataOutputStream(wav);
		d.writeBytes("RIFF");
		// DataOutputStream writes big-endian, so each number is byte-reversed to suit WAV's
		// little-endian header. The RIFF size is 36 + 1600 = 1636.
		d.writeInt(Integer.reverseBytes(36 + samples * 2));
		d.writeBytes("WAVEfmt ");
		d.writeInt(Integer.reverseBytes(16));
		// Format 1 (PCM), then 1 channel.
		d.writeShort(Short.reverseBytes((short) 1));
		d.writeShort(Short.reverseBytes((short) 1));
		d.writeInt(Integer.reverseBytes(rate));
		// Byte rate is rate * 2 and block align is 2, both for one 16-bit channel.
		d.writeInt(Integer.reverseBytes(rate * 2));
		d.writeShort(Short.reverseBytes((short) 2));
		d.writeShort(Short.reverseBytes((short) 16));
		d.writeBytes("data");
		d.writeInt(Integer.reverseBytes(samples * 2));
		// All-zero samples are silence.
		d.write(new byte[samples * 2]);
		byte[] silence = wav.toByteArray();
		for (String s : new String[] {"selectSoft", "clickSoft", "clickHard"}) write("sounds/menu/" + s + ".wav", silence);
		// The encoders read a file path, so the WAV is put in a temporary file and deleted once
		// both have run.
		Path tmp = Files.createTempFile("silence", ".wav");
		Files.write(tmp, silence);
		// IN and OUT are placeholders that encode swaps for the temporary input and output paths.
		byte[] ogg = encode(tmp, ".ogg", "oggenc", "-Q", "-s", "1", "-o", "OUT", "IN");
		byte[] mp3 = encode(tmp, ".mp3", "lame", "--silent", "--resample", "22.05", "IN", "OUT");
		Files.delete(tmp);
		List<String> oggs = new ArrayList<>();
		for (String s : ("levelup teleport drums chalenge dropitem equip swapitem armorsmith2 chat legend rare poisonStorm "
				+ "spells/shared/attack spells/melee/shared/attack spells/range/shared/attack").split(" "))
			oggs.add("sounds/" + s + ".ogg");
		// Without an encoder, each existing file is left unchanged, and keep stops the run if one
		// is absent.
		for (String f : oggs) if (ogg != null) write(f, ogg); else keep(f);
		for (String m : ("menu day_villian day_adventure_balada day_cute day_heaven day_magical_falling night_magical_rust "
				+ "night_villian night_lame night_bestmusic day_wardrums allday_jungle enviroment_boat enviroment_rain "
				+ "enviroment_cave").split(" "))
			if (mp3 != null) write("music/" + m + ".mp3", mp3); else keep("music/" + m + ".mp3");
	}

	static byte[] encode(Path wav, String ext, String... cmd) throws IOException, InterruptedException {
		Path out = Files.createTempFile("silence", ext);
		List<String> args = new ArrayList<>();
		// Replaces only whole arguments equal to IN or OUT, leaving every other argument
		// unchanged.
		for (String c : cmd) args.add(c.equals("IN") ? wav.toString() : c.equals("OUT") ? out.toString() : c);
		try {
			Process p = new ProcessBuilder(args).inheritIO().start();
			// A non-zero exit becomes the same IOException as a tool that cannot start, so both
			// fall back to keeping the old files.
			if (p.waitFor() != 0) throw new IOException(cmd[0] + " failed");
			return Files.readAllBytes(out);
		} catch (IOException e) {
			System.err.println("No " + cmd[0] + " (" + e.getMessage() + "): keeping the " + ext + " files already there");
			return null;
		} finally {
			// Deletes the temporary output in every case; on success the bytes have already been
			// read.
			Files.deleteIfExists(out);
		}
	}

	static void keep(String f) {
		// Stops the whole run when an audio file is neither encoded nor already on disk.
		if (!Files.exists(OUT.resolve(f))) throw new IllegalStateException("missing " + f + ": install vorbis-tools and lame");
	}

	// ---------------------------------------------------------------- files
	static void write(String f, byte[] data) throws IOException {
		Path p = OUT.resolve(f);
		// Creates any missing folders and overwrites an existing file.
		Files.createDirectories(p.getParent());
		Files.write(p, data);
	}

	static void text(String f, String s) throws IOException {
		write(f, s.getBytes("UTF-8"));
	}

	static void png(BufferedImage img, String f) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		// Encodes into memory so write can create the folders first.
		ImageIO.write(img, "png", b);
		write(f, b.toByteArray());
	}

	static void jpg(BufferedImage argb, String f) throws IOException {
		// JPEG has no alpha, so the image is drawn onto a new RGB image first; any translucent
		// pixel is blended over that image's black start.
		BufferedImage rgb = new BufferedImage(argb.getWidth(), argb.getHeight(), BufferedImage.TYPE_INT_RGB);
		rgb.getGraphics().drawImage(argb, 0, 0, null);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(rgb, "jpg", b);
		write(f, b.toByteArray());
	}

	public static void main(String[] args) throws Exception {
		// Set before any AWT class is used, so images can be drawn without a display.
		System.setProperty("java.awt.headless", "true");
		// Looks up the gdx jar in the local Maven repository under the user's home folder.
		Path jar = Paths.get(System.getProperty("user.home"), ".m2/repository/com/badlogicgames/gdx/gdx/1.9.13/gdx-1.9.13.jar");
		try (ZipFile z = new ZipFile(jar.toFile())) {
			fontText = z.getInputStream(z.getEntry("com/badlogic/gdx/utils/arial-15.fnt")).readAllBytes();
			fontImage = ImageIO.read(z.getInputStream(z.getEntry("com/badlogic/gdx/utils/arial-15.png")));
		}
		// The font must be loaded before uiAtlases. Audio runs last, so a missing encoder is
		// reported only after every image and text file is written.
		uiAtlases();
		characterAtlases();
		// File names match the MINIMAPS regions, and the set letters give the tilesO, objectsO,
		// tilesN and objectsN atlases.
		map("boat01-O-O.json", "O", 0xff4a7ab0, 0xff6a5030, 0xff2a6a2a);
		map("littlebattle01-N-N.json", "N", 0xff3a8a3a, 0xff5a5a5a, 0xff1a4a1a);
		particles();
		pictures();
		audio();
		System.out.println("assets written to " + OUT);
	}
}
