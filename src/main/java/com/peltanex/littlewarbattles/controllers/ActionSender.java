/*
 * Buffers the local player's requests as protocol messages until a caller drains them with
 * takePackets. Most send methods append to the outbox list, sendInitPing appends to a separate
 * ping list, and sendPendingMove appends to a position list. takePackets merges the three lists in
 * that order into one CompositeMessage and empties them. Several senders first check or change
 * local player state from the bound model, such as energy, casting or moving flags, so a request
 * is queued only when that state allows it. init must run before any send or updateWorld call,
 * since it creates the lists and the SpawnManager.
 */
package com.peltanex.littlewarbattles.controllers;

import com.peltanex.littlewarbattles.connection.Connection;
import com.peltanex.littlewarbattles.protocol.ByteIntMessage28;
import com.peltanex.littlewarbattles.protocol.ByteMessage11;
import com.peltanex.littlewarbattles.protocol.DropItemMessage16;
import com.peltanex.littlewarbattles.protocol.EmptyMessage12;
import com.peltanex.littlewarbattles.protocol.CompositeMessage;
import com.peltanex.littlewarbattles.protocol.ByteMessage18;
import com.peltanex.littlewarbattles.protocol.EmptyMessage6;
import com.peltanex.littlewarbattles.protocol.EmptyMessage32;
import com.peltanex.littlewarbattles.protocol.BytePairMessage17;
import com.peltanex.littlewarbattles.protocol.TripleByteMessage37;
import com.peltanex.littlewarbattles.protocol.ReversedBytePairMessage20;
import com.peltanex.littlewarbattles.protocol.AcceptGambleMessage29;
import com.peltanex.littlewarbattles.protocol.MeleeSpellMessage4;
import com.peltanex.littlewarbattles.protocol.ProtocolMessage;
import com.peltanex.littlewarbattles.protocol.IdMessage27;
import com.peltanex.littlewarbattles.protocol.ByteMessage9;
import com.peltanex.littlewarbattles.protocol.EmptyMessage13;
import com.peltanex.littlewarbattles.protocol.PositionMessage2;
import com.peltanex.littlewarbattles.protocol.RangeSpellMessage44;
import com.peltanex.littlewarbattles.protocol.EmptyMessage30;
import com.peltanex.littlewarbattles.protocol.GambleStatMessage45;
import com.peltanex.littlewarbattles.protocol.ByteMessage21;
import com.peltanex.littlewarbattles.protocol.ResetProtocolMessage33;
import com.peltanex.littlewarbattles.protocol.DelegatedMessage;
import com.peltanex.littlewarbattles.protocol.DelegatedIntMessage;
import com.peltanex.littlewarbattles.protocol.EmptyMessage24;
import com.peltanex.littlewarbattles.protocol.EmptyMessage25;
import com.peltanex.littlewarbattles.protocol.IdMessage26;
import com.peltanex.littlewarbattles.protocol.BytePairMessage22;
import com.peltanex.littlewarbattles.protocol.ByteMessage19;
import com.peltanex.littlewarbattles.protocol.ByteMessage3;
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
    /**
     * Position updates from sendPendingMove, drained last by takePackets after the outbox and the
     * ping list.
     */
    private ArrayList locationActions;
    /**
     * Queue for every send method except sendInitPing and sendPendingMove; it is null until init
     * runs, so calling a sender earlier throws NullPointerException.
     */
    private ArrayList outbox;
    /**
     * Holds the ping messages queued by sendInitPing; takePackets drains it second.
     */
    private ArrayList tradeActions;
    /**
     * Scratch list that each takePackets call refills and hands to the CompositeMessage it
     * returns; the next call clears it first.
     */
    private ArrayList pendingPackets = new ArrayList();
    /**
     * Created in init with this sender and registered on the model; each updateWorld call advances
     * it after the model.
     */
    private SpawnManager zoomController;

	protected final void sendTradeItem(final byte cellIndex, final byte itemid){
		Logger.getInstance().log("Sending trade item: "+cellIndex);
		this.outbox.add(new BytePairMessage22(cellIndex, itemid));
	}	

        /**
         * Spends one unit of energy through consumeEnergy before queueing; with no local player,
         * or energy at zero or below, nothing is queued and no energy is spent.
         */
        protected final void sendUseItem(final byte slotIndex){
		final PlayerLocal player = this.model.getLocalPlayer();
		if (player == null || player.getEnergy() <= 0) return;
		player.consumeEnergy();
		this.outbox.add( new ByteMessage3(slotIndex) );
	}

	protected final void sendTradeRemoveItem(byte slot){
		this.outbox.add(new ByteMessage19(slot));
	}

	protected final void sendItemMove(final byte cellIndex, final byte src, final byte dest){
		this.outbox.add(new TripleByteMessage37(cellIndex,src,dest));
	}
    protected final void sendBuyItem(byte id, int cost)
    {
    	Logger.getInstance().log("Sending buy item" + id);
    	this.outbox.add(new ByteIntMessage28(id, cost));
    }
    protected final void sendItemSwap(byte itemSlot, byte itemId)
    {
    	this.outbox.add(new ReversedBytePairMessage20(itemSlot, itemId));
    }
    protected final void sendSellItem(byte slot)
    {
    	Logger.getInstance().log("Sending sell item" + slot);
    	this.outbox.add(new ByteMessage21(slot));
    }

    /**
     * Clears the inventory's shop items before queueing the shop request; without a local player
     * neither step happens.
     */
    protected final void openShop(final int shopId) {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null){
        	Logger.getInstance().log("SHOPPPPPPPPPPPPPPPPP: "+shopId);
            player.getInventory().clearShopItems();
            this.outbox.add( new IdMessage27(shopId) );
        }
    }
    protected final void sendCharacterOrder(final Droppable item) {
        this.outbox.add( new DropItemMessage16(item.getItemId()) );
    }

    protected final void sendTradeGold(final int gold) {
        Logger.getInstance().log("Sending trade gold: "+gold);
        this.outbox.add(new IdMessage26(gold));
    }
    protected final void sendTradeCancel(){
        Logger.getInstance().log("Sending trade cancel");
        this.outbox.add(new EmptyMessage24());
    }

    protected final void sendTradeConfirm(){
        Logger.getInstance().log("Sending trade confirm");
        this.outbox.add(new EmptyMessage25());
    }

    protected final void sendConsumeItem(final byte slotIndex) {
        this.outbox.add(new ByteMessage18(slotIndex));
    }

    protected final void sendItemDrop(final byte cellIndex, final byte itemId) {
    	this.outbox.add(new BytePairMessage17(cellIndex, itemId));
    }

    /**
     * Queues at most one use per cast: the request goes out only when the player is not already
     * casting, and startCasting blocks further calls until casting is stopped, as sendCloseShop
     * does.
     */
    protected final void sendItemUse(final byte slotIndex) {
            final PlayerLocal player = this.model.getLocalPlayer();
            if(player != null && !player.isCasting()){
                 player.startCasting();
                 this.outbox.add( new ByteMessage11(slotIndex) );
            }
    }
    protected final void sendSlotUse(final int slotIndex) {
        this.outbox.add( new ResetProtocolMessage33(slotIndex) );
    }

    final protected void sendAcceptGamble(final int shopId) {this.outbox.add(new AcceptGambleMessage29(shopId));}

    final protected void sendSelectSpell(final int spellId) {
        this.outbox.add(new GambleStatMessage45(spellId));
    }

    /**
     * The BatchAction receives the outbox but its constructor stores nothing, so the end-turn
     * message stays queued and leaves with the next takePackets call.
     */
    final protected void sendEndTurn(){
        this.outbox.add(new EmptyMessage6());
        new BatchAction(this.outbox);
    }
    final protected void sendSpellRequest(final int infoType) {  outbox.add(new DelegatedMessage(infoType)); }

	 protected final void sendRequestStats(){
		 this.outbox.add(new EmptyMessage30());
	 }

	 protected final void sendInventoryRequest() {
	     this.outbox.add( new EmptyMessage32());
	 }

	protected final void sendPingRequest() {
		this.outbox.add(new EmptyMessage13());
	}

	protected final void sendSpellSlot(int code) {
		this.outbox.add(new DelegatedIntMessage(code));
	}

	/**
	 * Counterpart of sendItemUse: only while the player is casting does it stop the cast and queue
	 * the close message, so a second call without a new cast sends nothing.
	 */
	final protected void sendCloseShop() {
        final PlayerLocal player = model.getLocalPlayer();
	    if(player != null && player.isCasting()) {
            player.stopCasting();
            this.outbox.add(new EmptyMessage12());
        }
    }

    /**
     * Runs only for the turn owner with a living local player; targets are tested in the
     * collection's iteration order, and a target whose hitTest contains the player's x and y
     * receives the player's tier as its frame.
     */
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
    /**
     * Resets every session target, but only for the turn owner and when a local player exists;
     * unlike processTargetSelection, the dying flag is not checked here.
     */
    public final void updateListeners() {
        if(!model.isTurnOwner()) return;

        final Collection<HoldTarget> targets = model.getSessionPlayers();
        final PlayerLocal currentPlayer = model.getLocalPlayer();

        if(currentPlayer == null) return;

        for(HoldTarget target : targets){
            target.reset();
        }
    }

    /**
     * Forwards to view.shutdown; no message is queued.
     */
    @Override
	public final void refreshUi() {
		this.view.shutdown();
	}
    /**
     * Builds a NoopAction and discards it, so clearing the selection leaves the queues untouched.
     */
    @Override public final void clearSelection() {new NoopAction(); }

    @Override
    public final void showMessage(final String targetCellIndex, final String msg) {
        // Channels are matched by content, so strings equal to the server or trade channel name
        // route there; any other string goes to chat.
        if("server-channel".equals(targetCellIndex))
            sendServerMessage(msg);
        else if("trade-channel".equals(targetCellIndex))
            sendTradeMessage(msg);
        else
            sendChatMessage(msg);
    }

    /**
     * Subclasses deliver the text that showMessage routes to the trade and server channels;
     * sendChatMessage handles every other channel.
     */
    abstract protected void sendTradeMessage(String msg);
    abstract protected void sendServerMessage(String msg);

    /*
    * returns whether the spell was cast and queued
    */
    final protected boolean castSpell(final int spellId) {
		boolean castSuccess = false;
        final PlayerLocal player = model.getLocalPlayer();
		// tryCastSpell decides whether the cast happens; only on true is the spell info fetched
		// and a message queued, so a false result leaves the queue unchanged.
		if(player == null ? false : player.tryCastSpell(spellId)){
			final BaseSpellInfo info = super.model.getLocalPlayer().getSpellInfo(super.model, spellId);
			// Level 0 picks the melee message and any other level picks the range message, so
			// level 0 yields MeleeSpellMessage4 and level 2 yields RangeSpellMessage44. The info
			// must be a SpellInfoMelee or a SpellInfoRange to match, or the cast throws
			// ClassCastException.
			this.outbox.add( info.getLevel() == 0 ?
				new MeleeSpellMessage4((SpellInfoMelee)info) :
					new RangeSpellMessage44((SpellInfoRange)info));
			castSuccess = true;
		}
		return castSuccess;
	}
	abstract protected void sendChatMessage(String msg);
    /**
     * Binds the model and connection first so this.model is set before the SpawnManager is
     * registered on it; the lists are created fresh, so calling init again drops anything still
     * queued.
     */
    @Override public void init(final BattleWorld model, final Connection instance) {
        super.bind(model, instance);
        this.locationActions = new ArrayList();
        this.outbox = new ArrayList();
        this.tradeActions = new ArrayList();
        new NoopAction();
        zoomController = new SpawnManager(this);
        this.model.setSpawnManager(zoomController);
    }
    /**
     * Starts a ping on the shared PingTracker and only then reads its current id, so the queued
     * message carries the id as it stands after sendPing returns.
     */
    final protected void sendInitPing() {
        PingTracker.getInstance().sendPing();
        tradeActions.add(new ByteMessage9(PingTracker.getInstance().getCurrentId()));
    }

    /**
     * Queues the current x and y only while the moving flag is set, then clears the flag, so
     * repeated calls queue one position each time the flag is raised.
     */
    final protected void sendPendingMove() {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null && player.moving){
            this.locationActions.add( new PositionMessage2(player.position.getX(), player.position.getY()) );
            player.moving = false;
        }
    }

    /**
     * Drains all queued actions into a single composite message, or returns null if none are queued
     */
    public ProtocolMessage takePackets() {
        // Order in the composite is outbox, then pings, then positions; all three source lists are
        // emptied even when the result is null.
        pendingPackets.clear();
        pendingPackets.addAll(outbox);
        pendingPackets.addAll(tradeActions);
        pendingPackets.addAll(locationActions);
        outbox.clear();
        tradeActions.clear();
        locationActions.clear();

        return pendingPackets.isEmpty() ? null : new CompositeMessage(pendingPackets);
    }

    /**
     * Stores the raw value in counter but updates direction only when it is nonzero, so stopping
     * keeps the last facing: 3 then 0 leaves counter 0 and direction 3. An absent or dying player
     * is ignored.
     */
    final public void setSelection(final int direction) {
        final PlayerLocal player = this.model.getLocalPlayer();
        if(player != null && !player.dying){
            player.counter = direction;
            if(player.counter != 0){
                player.direction = player.counter;
            }
        }
    }

    /**
     * Advances the model before the SpawnManager, which then gets the local player as it stands
     * after that step and may receive null; zoomController is null until init has run.
     */
    protected final void updateWorld(final float f) {
        model.update(f);
        zoomController.update(f, model.getLocalPlayer());
    }
}
