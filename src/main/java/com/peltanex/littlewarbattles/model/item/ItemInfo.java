/*
 * Describes one item in a slot collection such as bag, equipment, bank, trade or shop. fromJson
 * reads a JSON object and flattens its nested parameters into a map with dotted keys. fromSlot
 * builds a placeholder for a slot and marks it as not persisted. The collection string decides the
 * is* tests and the byte returned by getSlotFlag.
 */
package com.peltanex.littlewarbattles.model.item;

import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;

public final class ItemInfo
{
	private int id;
	private String name;
	private int slotNumber;
	private int typeId;
	private String slotCollection;
	/**
	 * This map is package-private, and ItemHelper.getPrice reads it directly. Its keys are
	 * group.field strings and its values are Strings.
	 */
	HashMap parameters;

	private boolean generated = false;
	private boolean hasStatus = false;

	/**
	 * Expects id, typeId, slot.number, slot.collection and parameters under a data child, plus a
	 * top-level name. A missing entry makes the chained get or getInt calls throw.
	 */
	public static ItemInfo fromJson(JsonValue data)
	{
		ItemInfo item = new ItemInfo();
		item.id = data.get("data").getInt("id");
		item.name = data.getString("name");
		item.typeId = data.get("data").getInt("typeId");
		item.slotNumber = data.get("data").get("slot").getInt("number");
		item.slotCollection = data.get("data").get("slot").getString("collection");
		// Only the presence of a status entry is recorded, not its value.
		if (data.has("status"))
			item.hasStatus = true;

		HashMap params = new HashMap();
		for (JsonValue param: data.get("data").get("parameters"))
		{
			for (JsonValue paramData: param)
			{
				// For example, a parameter group offer holding price "10" becomes the key
				// offer.price with the value "10". Every value is read as a String.
				String compoundName = param.name + "." + paramData.name;
				String value = param.getString(paramData.name);
				params.put(compoundName, value);
			}
		}

		item.parameters = params;
		return item;
	}

	/**
	 * id, name, typeId and parameters stay unset, so getParameters returns null for these items.
	 */
	public static ItemInfo fromSlot(String slotCollection, int number)
	{
		ItemInfo item = new ItemInfo();
		item.slotCollection = slotCollection;
		item.slotNumber = number;
		item.generated = true;

		return item;
	}

	public int getTypeId()
	{
		return this.typeId;
	}

	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}

	public void setSlotCollection(String slotCollection)
	{
		this.slotCollection = slotCollection;
	}

	public void setParameters(HashMap parameters)
	{
		this.parameters = parameters;
	}

	public int getSlotNumber()
	{
		return this.slotNumber;
	}

	public void setSlotNumber(int slotNumber)
	{
		this.slotNumber = slotNumber;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public HashMap getParameters()
	{
		return this.parameters;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getSlotCollection()
	{
		return this.slotCollection;
	}

	public int getId()
	{
		return this.id;
	}

	public String getName()
	{
		return this.name;
	}

	public boolean isPersisted()
	{
		return this.generated == false;
	}

	/**
	 * These tests throw NullPointerException when slotCollection is null. getSlotFlag avoids this
	 * by comparing from the literal side.
	 */
	public boolean isEquipment()
	{
		return this.slotCollection.equals("equipment");
	}

	public boolean isBag()
	{
		return this.slotCollection.equals("bag");
	}

	public boolean isShop()
	{
		return this.slotCollection.equals("shop");
	}

	public boolean hasStatusFlag()
	{
		return this.hasStatus;
	}

	/**
	 * bag gives 0, equipment 1, bank 2 and trade 4. Shop and any unknown or null collection fall
	 * through to 0, the same as bag.
	 */
	public byte getSlotFlag()
	{
		String collection = this.slotCollection;

		if ("bag".equals(collection))
			return 0;
		else if ("equipment".equals(collection))
			return 1;
		else if ("bank".equals(collection))
			return ItemFlags.KIND_TWO;
		else if ("trade".equals(collection))
			return ItemFlags.KIND_FOUR;

		else
			return 0;
	}
}
