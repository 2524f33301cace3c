package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.connection.messages.BuyItemMessage;
import com.peltanex.littlewarbattles.connection.messages.CastItemMessage;
import com.peltanex.littlewarbattles.connection.messages.CharacterOrderMessage;
import com.peltanex.littlewarbattles.connection.messages.CloseShopMessage;
import com.peltanex.littlewarbattles.protocol.CompositeMessage;
import com.peltanex.littlewarbattles.connection.messages.ConsumeItemMessage;
import com.peltanex.littlewarbattles.connection.messages.EndTurnMessage;
import com.peltanex.littlewarbattles.connection.messages.InventoryRequestMessage;
import com.peltanex.littlewarbattles.connection.messages.ItemDropMessage;
import com.peltanex.littlewarbattles.connection.messages.ItemMoveMessage;
import com.peltanex.littlewarbattles.connection.messages.ItemSwapMessage;
import com.peltanex.littlewarbattles.connection.messages.LevelUpMessage;
import com.peltanex.littlewarbattles.connection.messages.MeleeSpellMessage;
import com.peltanex.littlewarbattles.connection.messages.Message;
import com.peltanex.littlewarbattles.connection.messages.OpenShopMessage;
import com.peltanex.littlewarbattles.connection.messages.PingMessage;
import com.peltanex.littlewarbattles.connection.messages.PingRequestMessage;
import com.peltanex.littlewarbattles.connection.messages.PositionMessage;
import com.peltanex.littlewarbattles.connection.messages.RangeSpellMessage;
import com.peltanex.littlewarbattles.connection.messages.RequestStatsMessage;
import com.peltanex.littlewarbattles.connection.messages.SelectSpellMessage;
import com.peltanex.littlewarbattles.connection.messages.SellItemMessage;
import com.peltanex.littlewarbattles.connection.messages.SlotUseMessage;
import com.peltanex.littlewarbattles.connection.messages.SpellRequestMessage;
import com.peltanex.littlewarbattles.connection.messages.SpellSlotMessage;
import com.peltanex.littlewarbattles.connection.messages.TradeCancelMessage;
import com.peltanex.littlewarbattles.connection.messages.TradeConfirmMessage;
import com.peltanex.littlewarbattles.connection.messages.TradeGoldMessage;
import com.peltanex.littlewarbattles.connection.messages.TradeItemMessage;
import com.peltanex.littlewarbattles.connection.messages.TradeRemoveItemMessage;
import com.peltanex.littlewarbattles.connection.messages.UseItemMessage;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GameScreen;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.PingTracker;
import com.peltanex.littlewarbattles.model.SpawnManager;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.spells.BaseSpellInfo;
import com.peltanex.littlewarbattles.model.spells.SpellInfoMelee;
import com.peltanex.littlewarbattles.model.spells.SpellInfoRange;
import com.peltanex.littlewarbattles.util.Logger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Queues the local player's actions as outgoing messages.
*/
abstract public class ActionSender extends RangeListener implements GameScreen{
    private ArrayList locationActions;
    private ArrayList outbox;
    private ArrayList tradeActions;
    /**
     * Holds the combined drain of the three queues; it is cleared and refilled on every
     * takePackets call.
     */
    private ArrayList pendingPackets = new ArrayList();
    private SpawnManager zoomController;

	protected final void sendTradeItem(final byte cellIndex, final byte itemid){
		Logger.getInstance().log("Sending trade item: "+cellIndex);
		this.outbox.add(new TradeItemMessage(cellIndex, itemid));
	}	

        protected final void sendUseItem(final byte slotIndex){
		final PlayerLocal player = this.model.getLocalPlayer();
		// With no local player or no energy left, nothing is queued and no energy is spent.
		if (player == null || player.getEnergy() <= 0) return;
		player.consumeEnergy();
		this.outbox.add( new UseItemMessage(slotIndex) );
	}

	protected final void sendTradeRemoveItem(byte slot){
		this.outbox.add(new TradeRemoveItemMessage(slot));
	}

	protected final void sendItemMove(final byte cellIndex, final byte src, final byte dest){
		this.outbox.add(new ItemMoveMessage(cellIndex,src,dest));
	}
    protected final void sendBuyItem(byte id, int cost)
    {
    	Logger.getInstance().log("Sending buy item" + id);
    	this.outbox.add(new BuyItemMessage(id, cost));
    }
    protected final void sendItemSwap(byte itemSlot, byte itemId)
    {
    	this.outbox.add(new ItemSwapMessage(itemSlot, itemId));
    }
    protected final void sendSellItem(byte slot)
    {
    	Logger.getInstance().log("Sending sell item" + slot);
    	this.outbox.add(new SellItemMessage(slot));
    }

    protected final void openShop(final int shopId) {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null){
        	Logger.getInstance().log("SHOPPPPPPPPPPPPPPPPP: "+shopId);
            player.getInventory().refresh();
            this.outbox.add( new OpenShopMessage(shopId) );
        }
    }
    protected final void sendCharacterOrder(final Droppable item) {
        this.outbox.add( new CharacterOrderMessage(item.getItemId()) );
    }

    protected final void sendTradeGold(final int gold) {
        Logger.getInstance().log("Sending trade gold: "+gold);
        this.outbox.add(new TradeGoldMessage(gold));
    }
    protected final void sendTradeCancel(){
        Logger.getInstance().log("Sending trade cancel");
        this.outbox.add(new TradeCancelMessage());
    }

    protected final void sendTradeConfirm(){
        Logger.getInstance().log("Sending trade confirm");
        this.outbox.add(new TradeConfirmMessage());
    }

    protected final void sendConsumeItem(final byte slotIndex) {
        this.outbox.add(new ConsumeItemMessage(slotIndex));
    }

    protected final void sendItemDrop(final byte cellIndex, final byte itemId) {
    	this.outbox.add(new ItemDropMessage(cellIndex, itemId));
    }

    protected final void sendItemUse(final byte slotIndex) {
            final PlayerLocal player = this.model.getLocalPlayer();
            // Only one cast at a time: while the player is already casting, the request is dropped
            // without queuing.
            if(player != null && !player.isCasting()){
                 player.startCasting();
                 this.outbox.add( new CastItemMessage(slotIndex) );
            }
    }
    protected final void sendSlotUse(final int slotIndex) {
        this.outbox.add( new SlotUseMessage(slotIndex) );
    }

    final protected void sendLevelUp(final int dir) {this.outbox.add(new LevelUpMessage(dir));}

    final protected void sendSelectSpell(final int spellId) {
        this.outbox.add(new SelectSpellMessage(spellId));
    }

    final protected void sendEndTurn(){
        // The BatchAction constructor shown ignores its argument, so the outbox stays queued until
        // takePackets drains it.
        this.outbox.add(new EndTurnMessage());
        new BatchAction(this.outbox);
    }
    final protected void sendSpellRequest(final int infoType) {  outbox.add(new SpellRequestMessage(infoType)); }

	 protected final void sendRequestStats(){
		 this.outbox.add(new RequestStatsMessage());
	 }

	 protected final void sendInventoryRequest() {
	     this.outbox.add( new InventoryRequestMessage());
	 }

	protected final void sendPingRequest() {
		this.outbox.add(new PingRequestMessage());
	}

	protected final void sendSpellSlot(int code) {
		this.outbox.add(new SpellSlotMessage(code));
	}

	final protected void sendCloseShop() {
        final PlayerLocal player = model.getLocalPlayer();
	    // The close message is queued only if the player is casting; stopping the cast and queuing
	    // happen together.
	    if(player != null && player.isCasting()) {
            player.stopCasting();
            this.outbox.add(new CloseShopMessage());
        }
    }

    public final void processTargetSelection() {
        if(!model.isTurnOwner()) return;

        final Collection<HoldTarget> targets = model.getSessionPlayers();
        final PlayerLocal currentPlayer = model.getLocalPlayer();

        if(currentPlayer == null || currentPlayer.dying) return;

        // Only the first target under the player is updated
        for(HoldTarget target : targets){
            if(target.hitTest(currentPlayer.position.getX(), currentPlayer.position.getY())){
                target.setFrame(currentPlayer.getTier());
                break;
            }
        }
    }
    public final void updateListeners() {
        if(!model.isTurnOwner()) return;

        final Collection<HoldTarget> targets = model.getSessionPlayers();
        final PlayerLocal currentPlayer = model.getLocalPlayer();

        if(currentPlayer == null) return;

        // Every session target is reset, but only when this client owns the turn and a local
        // player exists.
        for(HoldTarget target : targets){
            target.reset();
        }
    }

    @Override
	public final void refreshUi() {
		this.view.isTeleporting();
	}
    @Override public final void clearSelection() {new NoopAction(); }

    @Override
    public final void showMessage(final String targetCellIndex, final String msg) {
        // Channels are matched by reference, not equals, so only the identical literal strings
        // route to the server or trade channel; any other string goes to chat.
        if(targetCellIndex == "server-channel")
            sendServerMessage(msg);
        else if(targetCellIndex == "trade-channel")
            sendTradeMessage(msg);
        else
            sendChatMessage(msg);
    }

    abstract protected void sendTradeMessage(String msg);
    abstract protected void sendServerMessage(String msg);

    /*
    * returns whether the spell was cast and queued
    */
    final protected boolean castSpell(final int spellId) {
		boolean castSuccess = false;
        final PlayerLocal player = model.getLocalPlayer();
		// A failed tryCastSpell queues nothing and returns false.
		if(player == null ? false : player.tryCastSpell(spellId)){
			final BaseSpellInfo info = super.model.getLocalPlayer().getSpellInfo(super.model, spellId);
			// Level 0 spell info is treated as melee, any other level as ranged; the cast fails
			// with ClassCastException if the info is not of that subtype.
			this.outbox.add( info.getLevel() == 0 ?
				new MeleeSpellMessage((SpellInfoMelee)info) :
					new RangeSpellMessage((SpellInfoRange)info));
			castSuccess = true;
		}
		return castSuccess;
	}
	abstract protected void sendChatMessage(String msg);
    @Override public void init(final BattleWorld model, final Connection instance) {
        // Binding must come first, because the spawn manager setup below reads this.model.
        super.bind(model, instance);
        this.locationActions = new ArrayList();
        this.outbox = new ArrayList();
        this.tradeActions = new ArrayList();
        new NoopAction();
        zoomController = new SpawnManager(this);
        this.model.setSpawnManager(zoomController);
    }
    final protected void sendInitPing() {
        PingTracker.getInstance().sendPing();
        // The ping message carries the id the tracker holds right after sendPing, so the two calls
        // must stay in this order.
        tradeActions.add(new PingMessage(PingTracker.getInstance().getCurrentId()));
    }

    final protected void sendPendingMove() {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null && player.moving){
            this.locationActions.add( new PositionMessage(player.position.getX(), player.position.getY()) );
            // Clearing the flag means each move is queued once, until the player moves again.
            player.moving = false;
        }
    }

    /**
     * Drains all queued actions into a single composite message, or returns null if none are queued
     */
    public Message takePackets() {
        // Order in the composite is outbox, then trade actions, then positions; all three queues
        // are emptied, so each action is sent once.
        pendingPackets.clear();
        pendingPackets.addAll(outbox);
        pendingPackets.addAll(tradeActions);
        pendingPackets.addAll(locationActions);
        outbox.clear();
        tradeActions.clear();
        locationActions.clear();

        // The returned message wraps the reused pendingPackets list, which the next call clears
        // and refills.
        return pendingPackets.isEmpty() ? null : new CompositeMessage(pendingPackets);
    }

    final public void setSelection(final int direction) {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null && !player.dying){
            player.counter = direction;
            // A zero selection stops the player but keeps the last non-zero facing direction.
            if(player.counter != 0){
                player.direction = player.counter;
            }
        }
    }

    protected final void updateWorld(final float f) {
        model.update(f);
        zoomController.update(f, model.getLocalPlayer());
    }
}
