/*
 * Turns item cell interactions into InputController calls, reading slot numbers and cell kinds
 * from ItemInfo objects. Moves and equips are routed by whether the source and destination are
 * shop, bag or equipment cells. handleItemMove, handleEquip and handleUse act only on persisted
 * items. Shop purchases are not sent directly but are passed with their price to a caller-supplied
 * PairCallback.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.PairCallback;
import com.peltanex.littlewarbattles.util.Logger;

/**
 * Translates interactions with item cells into input controller calls.
 */
final public class ItemActions
{
    private InputController inputController;

    public ItemActions(final InputController inputController)
    {
        this.inputController = inputController;
    }

    public final void handleRun()
    {
        inputController.sendQuit();
    }

    public final void handleSetGold (int value)
    {
        Logger.getInstance().log("Handling run set gold: " + value);
        this.inputController.sendSpellBank(value);
    }


    public final void handleBankGet(int key, ItemInfo src, ItemInfo dest)
    {
        Logger.getInstance().log("Handling handleBankGet. OldItemEquipment src: " + src + " OldItemEquipment dest: " + dest);
        // Slot numbers are narrowed to byte, so a value outside -128..127 wraps; for example, 200
        // becomes -56. The first byte sent is always 0, followed by the bank slot and then the
        // inventory slot.
        byte bankIndex = (byte)src.getSlotNumber();
        byte invIndex = (byte) dest.getSlotNumber();
        this.inputController.sendItemMoveOrder( (byte) 0, bankIndex, invIndex);
    }

    public final void handleEquipSwap(final ItemInfo frame)
    {
        this.inputController.sendConsumeOrder((byte) frame.getSlotNumber(), frame.getSlotFlag());
    }
    
    public final void handleBuy(ItemInfo f1, int val) {
        this.inputController.sendBuyOrder((byte)f1.getSlotNumber(), val);
    }

    public final void handleTrade(ItemInfo src, ItemInfo dest)
    {
        Logger.getInstance().log("Handling trade. OldItemEquipment src: " + src);
        this.inputController.sendUnequip((byte)src.getSlotNumber(), (byte)dest.getSlotNumber());
    }
    
    /**
     * Checks run in order: a persisted shop source always goes to the handler, then bag to bag,
     * bag to equipment, and equipment to bag; any other pairing, such as equipment to equipment,
     * sends nothing.
     */
    public final void handleItemMove(final ItemInfo src, final ItemInfo dst, int price, final PairCallback handler) {
    	if(!src.isPersisted()) return;
        boolean dstIsInv = dst.isEquipment();
        boolean dstIsBank = dst.isBag();
        boolean isShop = dst.isShop();
        boolean srcIsInv = src.isEquipment();
        boolean srcIsBank = src.isBag();
        boolean canBuy = src.isShop();

        if(canBuy){
        	System.out.println("ItemCtrl::runBuy");
            // The price is boxed as an Integer so the pair callback receives the source item and
            // the price; no controller call is made for purchases here.
            handler.onPair(src, new Integer(price));
        }
        else if(srcIsBank && dstIsBank){
        	System.out.println("ItemCtrl::sendingSwap");
            this.inputController.sendItemTrade((byte) src.getSlotNumber(), (byte) dst.getSlotNumber());
        }
        else if(srcIsBank && dstIsInv)
        {
        	System.out.println("ItemCtrl::sendingEquip:" + src.getSlotNumber());
            this.inputController.sendSell((byte) src.getSlotNumber());
        }
        else if(srcIsInv && dstIsBank)
        {
        	System.out.println("ItemCtrl::sendingUnequip");
           this.inputController.sendItemRemove((byte) src.getSlotNumber());
        }

    }

	public final void handleRespawn()
	{
		this.inputController.sendRespawn();
	}

	public final void handleEquip(final ItemInfo src)
	{
		// Bag is tested first, so an item reporting both bag and equipment goes through sendSell;
		// an item reporting neither is ignored.
		if(src.isPersisted()){
			boolean isInv = src.isEquipment();
            boolean isBank = src.isBag();
            if(isBank)
            {
                //putting into inv
                this.inputController.sendSell((byte) src.getSlotNumber());
            }
            else if(isInv)
            {
                //putting into bank
                this.inputController.sendItemRemove((byte) src.getSlotNumber());
            }
        }
	}

    /**
     * Only persisted bag items are used, and the second byte sent is always 0.
     */
    public final void handleUse(ItemInfo item){
        if(item.isPersisted() && item.isBag())
            inputController.sendUnequip((byte)item.getSlotNumber(), (byte) 0);
    }

    public final void handleUnlock(ItemInfo item) {
        this.inputController.sendItemUnlock((byte)item.getSlotNumber());
    }
}
