/*
 * Stores one player's items in several maps. loadItems sorts incoming ItemInfo records into bag,
 * equipment, shop and trade maps by slot collection, then recomputes the armor total from
 * equipment. getArmorReduction turns that total into a fraction. The swap and clear methods work
 * on two slot-to-id pairs, one for itemsById and one for the equipped maps. The getters return the
 * maps' value views, so callers see later changes without calling again.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.model.item.Sized;
import com.peltanex.littlewarbattles.util.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	private Map itemsById;
	private Map slotToId;
	private Map equippedItemsById;
	private Map equippedSlotToId;
	private Map tradeItemsById;
	private Map acquiredItemsById;
	private Map spareItemsById;
	private HashMap equipmentById;
	private HashMap bagById;
	/**
	 * Keyed by slot number rather than item id, as are tradeItemsById and acquiredItemsById, so
	 * two records with the same slot replace each other.
	 */
	private HashMap shopById;
	/**
	 * Sum of the armor.amount parameters in equipmentById. Only loadItems refreshes it, so
	 * clearBagAndEquipment leaves the last sum in place.
	 */
	private int armorTotal;
	private int tickCounter;
	private int spawnCounter;
	private int hitCounter;
	
	public Inventory() {
		itemsById = new HashMap();
		slotToId = new HashMap();
		equippedItemsById = new HashMap();
		equippedSlotToId = new HashMap();
		tradeItemsById = new HashMap();
		acquiredItemsById = new HashMap();
		spareItemsById = new HashMap();
		equipmentById = new HashMap();
		bagById = new HashMap();
		shopById = new HashMap();
		armorTotal = 0;
		tickCounter = 0;
		spawnCounter = 0;
		hitCounter = 0;
	}

	/**
	 * The id is read from slotToId before the slot mapping is removed; with the lines reversed,
	 * the lookup would find nothing. An empty slot yields a null id, and both removals then change
	 * nothing.
	 */
	private void removeSlotEntry(int slot) {
		itemsById.remove(slotToId.get(slot));
		slotToId.remove(slot);		
	}
	
	private void recalcArmorTotal() {
		armorTotal = 0;
		
		// Example: equipped items with armor.amount "30" and "45" plus one item without the key
		// give 75. A value that is not an integer string throws NumberFormatException.
		for (ItemInfo item : (Collection<ItemInfo>) equipmentById.values()) {
			if (item.getParameters().containsKey("armor.amount")) {
				armorTotal += Integer.parseInt((String) item.getParameters().get("armor.amount"));
			}
		}
	}
	
	public final Collection getEquipmentItems() {
		return equipmentById.values();
	}

	public final void removeEquipment(int slotNumber) {
		removeSlotEntry(slotNumber);
	}
	
	public final void acceptTradeItem(int equippedSlotId, int destinationSlotId) {
		ItemInfo sourceItem = null;
		ItemInfo newItem = null;
		
		// The first bag item whose slot number matches is used; with no match the method does
		// nothing.
		for (ItemInfo item : (Collection<ItemInfo>) bagById.values()) {
			if (item.getSlotNumber() == equippedSlotId) {
				sourceItem = item;
				break;
			}
		}
		
		if (sourceItem != null) {
			newItem = new ItemInfo();
			newItem.setId(sourceItem.getId());
			newItem.setName(sourceItem.getName());
			newItem.setTypeId(sourceItem.getTypeId());
			newItem.setSlotNumber(sourceItem.getSlotNumber());
			newItem.setSlotCollection(sourceItem.getSlotCollection());
			newItem.setParameters(sourceItem.getParameters());
			
			// Tags the copy as owned here, the counterpart of the "his" tag that loadItems puts on
			// incoming trade items.
			HashMap map = newItem.getParameters();
			map.put("trade.ownership", "mine");
			
			newItem.setParameters(map);
			
			newItem.setSlotNumber(destinationSlotId);
			// Keyed by destination slot, so accepting into a used destination replaces the earlier
			// entry.
			acquiredItemsById.put(newItem.getSlotNumber(), newItem);
		}
	}
	
	public final void loadItems(List items) {
		for (ItemInfo item : (List<ItemInfo>) items) {
			ArrayList<HashMap> maps = new ArrayList<HashMap>(4);
			maps.add(bagById);
			maps.add(equipmentById);
			
			// Removing the id from bag and equipment first lets an item that changed collection
			// leave its old map. A status-flagged item drops out entirely, because it is skipped
			// before being added back.
			for (HashMap map : maps) {
				map.remove(item.getId());
			}
			
			if (item.hasStatusFlag()) {
				continue;
			}
			
			// Collections other than these four are ignored. An unflagged item with a null slot
			// collection throws NullPointerException here.
			if (item.getSlotCollection().equals("bag")) {
				bagById.put(item.getId(), item);
			} else if (item.getSlotCollection().equals("equipment")) {
				equipmentById.put(item.getId(), item);
			} else if (item.getSlotCollection().equals("shop")) {
				shopById.put(item.getSlotNumber(), item);
			} else if (item.getSlotCollection().equals("trade")) {
				item.getParameters().put("trade.ownership", "his");
				tradeItemsById.put(item.getSlotNumber(), item);
			}
		}
		
		recalcArmorTotal();
	}
	
	public final Collection getBagItems() {
		return bagById.values();
	}
	
	public final void clearSlot(int slotNumber) {
		itemsById.get(slotToId.get(slotNumber));
		removeSlotEntry(slotNumber);
	}

	public final void swapBankItemToSlot(int itemId, int slotNumber) {
		Logger2.getInstance().log("swapInventoryToBankItemInSlot: OldItemEquipment slot, ID: " + itemId + ", SLOT: " + slotNumber);
		
		// In these maps a Sized item's min value serves as its id and its max value as its slot.
		// itemId must be in itemsById, or the calls below throw NullPointerException.
		Sized oldItemBagged = (Sized) itemsById.get(itemId);
		
		// When the target slot is already taken, the displaced item is meant to return to the bag
		// under the bag slot the moved item frees.
		if (equippedSlotToId.containsKey(slotNumber)) {
			Logger2.getInstance().log("ya existia otro item ahi");
			
			Sized oldItemEquipped = (Sized) equippedItemsById.get(equippedSlotToId.get(slotNumber));
			
			// The bag slot that the moved item leaves now points at the displaced item's id.
			slotToId.put(oldItemBagged.getMaxValue(), oldItemEquipped.getMinValue());
			equippedItemsById.put(oldItemBagged.getMinValue(), oldItemBagged);
			itemsById.put(oldItemEquipped.getMinValue(), oldItemEquipped);
			
			equippedItemsById.remove(oldItemEquipped.getMinValue());
			itemsById.remove(oldItemBagged.getMinValue());
		} else {
			slotToId.remove(oldItemBagged.getMaxValue());
		}
		
		// Whichever branch ran, the moved item ends up out of itemsById and in the equipped maps
		// under slotNumber.
		itemsById.remove(oldItemBagged.getMinValue());
		equippedItemsById.put(oldItemBagged.getMinValue(), oldItemBagged);
		equippedSlotToId.put(slotNumber, oldItemBagged.getMinValue());
	}

	public final Collection getShopItems() {
		return shopById.values();
	}

	public final void clearEquippedSlot(int slotNumber) {
		equippedItemsById.remove(equippedSlotToId.get(slotNumber));
		equippedSlotToId.remove(slotNumber);
	}

	/**
	 * Reassigns an equipped item to slotNumber. If the slot was occupied, the occupant is mapped
	 * under the moved item's former slot number.
	 */
	public final void swapEquippedSlot(int itemId, int slotNumber) {
		Logger2.getInstance().log("Swapping OldItemEquipment slot, ID: " + itemId + ", SLOT: " + slotNumber);
		// itemId must be in equippedItemsById; otherwise oldItem is null and the next branch
		// throws.
		Sized oldItem = (Sized) equippedItemsById.get(itemId);
		
		if (equippedSlotToId.containsKey(slotNumber)) {
			Sized oldItemEquipped = (Sized) equippedItemsById.get(equippedSlotToId.get(slotNumber));
			equippedSlotToId.put(oldItem.getMaxValue(), oldItemEquipped.getMinValue());
		} else {
			equippedSlotToId.remove(oldItem.getMaxValue());
		}
		
		// Example: item 7 sits in slot 2 and item 9 in slot 5. swapEquippedSlot(7, 5) leaves slot
		// 2 mapped to 9 and slot 5 mapped to 7, and equippedItemsById is not touched.
		equippedSlotToId.put(slotNumber, oldItem.getMinValue());
	}

	public final int getArmorTotal() {
		return armorTotal;
	}

	public final Collection getAllItems() {
		return itemsById.values();
	}

	public final boolean hasFullEquipment() {
		ArrayList list = new ArrayList();
		
		// Slots 11 to 26 inclusive make 16 slots, so the result is true only when every one maps
		// to a non-null id.
		for (int i = 11; i < 27; i++) {
			if (slotToId.containsKey(i) && slotToId.get(i) != null) {
				list.add(slotToId.get(i));
			}
		}
		
		return list.size() == 16;
	}
	
	public final void clearShopItems() {
		shopById.clear();
	}

	public final void clearTradeItems() {
		acquiredItemsById.clear();
		tradeItemsById.clear();
	}

	public final Collection getSpareItems() {
		return spareItemsById.values();
	}

	public final Collection getEquippedItems() {
		return equippedItemsById.values();
	}

	public final float getArmorReduction() {
		// The value rises toward 0.5 as armor grows: 0 gives 0, 100 gives 0.25 and 300 gives
		// 0.375.
		return 0.5f * armorTotal / (armorTotal + 100);
	}

	public final Collection getAcquiredItems() {
		return acquiredItemsById.values();
	}
	
	public final Collection getTradeItems() {
		return tradeItemsById.values();
	}

	public final void clearBagAndEquipment() {
		bagById.clear();
		equipmentById.clear();
	}	
	
}
