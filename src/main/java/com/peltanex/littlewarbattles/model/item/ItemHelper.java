/*
 * Static lookup tables and helpers that turn item slot types, rarities and class numbers into
 * asset keys, display colours and names. A static block fills the maps once, when the class loads.
 * getItemKey joins a slot name and a rarity tier into a key. The class helpers log at CRITICAL
 * level and return a fallback for unknown numbers. getPrice reads a price string out of an
 * ItemInfo's flattened parameter map.
 */
package com.peltanex.littlewarbattles.model.item;

import com.badlogic.gdx.graphics.Color;
import com.peltanex.littlewarbattles.util.LogLevel;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.HashMap;

public final class ItemHelper
{
	/**
	 * These are raw maps keyed by String or boxed Integer, and looking up a key that was never put
	 * returns null.
	 */
	private static HashMap rarityColors = new HashMap();
	private static HashMap rarityTiers = new HashMap();
	private static HashMap slotNames = new HashMap();
	private static HashMap tierNames = new HashMap();
	private static HashMap slotIndices = new HashMap();

	static {
		new HashMap();
		new HashMap();
		new HashMap();
		new HashMap();
		new HashMap();
		new HashMap();
		new HashMap();
		new HashMap();

		rarityColors.put("normal", new Color(0.8f, 0.8f, 0.8f, 1));
		rarityColors.put("magic", new Color(0, 255f/255f, 63f/255f, 1));
		rarityColors.put("rare", new Color(0, 127f/255f, 253f/255f, 1));
		rarityColors.put("legendary", new Color(1, 127f/255f, 0, 1));

		// The int keys are autoboxed to Integer, so a lookup with a plain int slot type matches.
		// Keys 0 to 19 are all present.
		slotNames.put(0, "armor");
		slotNames.put(1, "hat");
		slotNames.put(2, "boots");
		slotNames.put(3, "sword");
		slotNames.put(4, "mace");
		slotNames.put(5, "bow");
		slotNames.put(6, "dagger");
		slotNames.put(7, "spear");
		slotNames.put(8, "axe");
		slotNames.put(9, "boneshield");
		slotNames.put(12, "shield");
		slotNames.put(10, "bracer");
		slotNames.put(14, "spellbook");
		slotNames.put(11, "quiver");
		slotNames.put(13, "shoulder");
		slotNames.put(15, "belt");
		slotNames.put(17, "amulet");
		slotNames.put(16, "gloves");
		slotNames.put(19, "ringright");
		slotNames.put(18, "ringleft");

		tierNames.put(0, "tier1_normal");
		tierNames.put(1, "tier2_normal");
		tierNames.put(2, "tier3_normal");

		// Armour pieces and jewellery map to -1, and the other slot types map to 0 to 5. Each
		// index is shared by two slot types; for example, 8 and 10 both map to 0.
		slotIndices.put(0, -1);
		slotIndices.put(1, -1);
		slotIndices.put(2, -1);
		slotIndices.put(3, 3);
		slotIndices.put(4, 4);
		slotIndices.put(5, 5);
		slotIndices.put(6, 1);
		slotIndices.put(7, 2);
		slotIndices.put(8, 0);
		slotIndices.put(10, 0);
		slotIndices.put(12, 3);
		slotIndices.put(9, 1);
		slotIndices.put(14, 4);
		slotIndices.put(13, 2);
		slotIndices.put(11, 5);
		slotIndices.put(17, -1); // Amulet
		slotIndices.put(18, -1); // Ring Left
		slotIndices.put(19, -1); // Ring Right
		slotIndices.put(15, -1); // Belt
		slotIndices.put(16, -1); // Gloves

		// Rare and legendary both map to tier3_normal, so an item of either rarity gets the same
		// item key.
		rarityTiers.put("normal", "tier1_normal");
		rarityTiers.put("magic", "tier2_normal");
		rarityTiers.put("rare", "tier3_normal");
		rarityTiers.put("legendary", "tier3_normal");
	}

	public static Color getDangerColor() { return Color.RED; }
	public static Color getWarningColor() { return Color.ORANGE; }
	public static Color getHighlightColor() { return Color.YELLOW; }
	public static Color getErrorColor() { return Color.RED; }

	/**
	 * For example, getItemKey(3, "rare") gives sword + _ + tier3_normal, which is
	 * sword_tier3_normal. An unknown slot or rarity is joined as the text null, giving keys such
	 * as null_tier1_normal.
	 */
	public static String getItemKey(int slotType, String rarity)
	{
		return ItemHelper.slotNames.get(slotType) + "_" + rarityTiers.get(rarity);
	}

	public static String normalizeRarity(String rawRarity)
	{
		return rawRarity;
	}

	public static Color getRarityColor(String rarity)
	{
		// Returns null for any rarity other than the four put in the static block.
		return (Color)rarityColors.get(rarity);
	}

	/**
	 * Only the six slot types 3 to 8 are weapons, so shields, spellbooks and every other slot
	 * return false.
	 */
	public static boolean isWeaponSlot(int slot)
	{
		return slot == 8 || // axe
				slot == 5 || // bow
				slot == 4 || // mace
				slot == 7 || // spear
				slot == 6 || // dagger
				slot == 3; // sword
	}

	/**
	 * Each value from 0 to 5 maps to the same number. Any other value is logged at CRITICAL level
	 * and gives -1.
	 */
	public static int toClassIndex(int reqClassType)
	{
		int classIndex;
		if (reqClassType == 3) // knight
			classIndex = 3;

		else if (reqClassType == 4) // paladin
			classIndex = 4;

		else if (reqClassType == 5) // archer
			classIndex = 5;

		else if (reqClassType == 2) // lancer
			classIndex = 2;

		else if (reqClassType == 1) // necro
			classIndex = 1;

		else if (reqClassType == 0)
			classIndex = 0;

		else
		{
			Logger2.instance().log(LogLevel.CRITICAL,"ERROR EN ITEMHELPER:GET ITEM REQ CLASS 4 CLASS!");
			classIndex = -1;
		}

		return classIndex;
	}

	/**
	 * Uses the same 0 to 5 numbering as toClassIndex. An out-of-range value is logged and returns
	 * the string Error instead of throwing.
	 */
	public static String getClassName(int reqClassIndex)
	{
		String className;

		if (reqClassIndex == 3) // knight
			className = "Knight";

		else if (reqClassIndex == 4) // paladin
			className = "Paladin";

		else if (reqClassIndex == 5) // archer
			className = "Archer";

		else if (reqClassIndex == 2) // lancer
			className = "Lancer";

		else if (reqClassIndex == 1) // necro
			className = "Necro";

		else if (reqClassIndex == 0) // warrior
			className = "Warrior";

		else
		{
			Logger2.instance().log(LogLevel.CRITICAL,"ERROR EN ITEMHELPER:GET ITEM REQ CLASS 4 CLASS!");
			className = "Error";
		}

		return className;
	}

	/**
	 * offer.price is checked before item-price.amount. The keys are the dotted group.field names
	 * built by ItemInfo.fromJson. This throws NullPointerException when the item has no parameter
	 * map, as happens for items made by ItemInfo.fromSlot.
	 */
	public static String getPrice(ItemInfo itemInfo)
	{
		HashMap params = itemInfo.parameters;
		if (params.containsKey("offer.price"))
		{
			return (String)params.get("offer.price");
		}
		else if (params.containsKey("item-price.amount"))
		{
			return (String)params.get("item-price.amount");
		}
		else
			return "unknown";
	}
}
