/*
 * Tracks the drops in the current game by id. spawn and spawnDetailed build drops through
 * BattleEffects and store them under their id. update, given the local player, passes every drop
 * the elapsed time and the player's position. It then hands any drop that reports itself collected
 * to the GameScreen's inventory, or posts a full-inventory message instead.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.BattleEffects;

import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.hud.messages.GameInformationManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class SpawnManager
{
	private GameScreen game;
    private HashMap entities;
	/**
	 * Becomes true at the first collection and never goes back; it is passed to
	 * BattleEffects.createDrop for every later detailed spawn.
	 */
	private boolean hasCollected;
	
	public SpawnManager(final GameScreen game) {
        super();
        this.game = game;
        this.entities = new HashMap();
        this.hasCollected = false;
    }
    
	public final Droppable spawnDetailed(final int n, final int n2, final int n3, final String s, final String s2, final int n4, final int n5, final PlayerLocal playerLocal) {
        final Droppable droppablePreDetailed = BattleEffects.createDrop(n, n2, s, s2, n4, n5, this.hasCollected, playerLocal);
        // HashMap.put replaces any drop already stored under the same id.
        this.entities.put(n, droppablePreDetailed);
        return droppablePreDetailed;
    }
    
	public final Droppable spawn(final int n, final int n2, final String s, final int n3, final int n4) {
        final Droppable droppableLegendary = BattleEffects.createLegendaryDrop(n, n2, s, n3, n4);
        this.entities.put(n, droppableLegendary);
        return droppableLegendary;
    }
    
    /**
     * Returns the map's live values view, so later spawns and removals show through it.
     */
    public final Collection getEntities() {
        return this.entities.values();
    }
    
	public final void update(final float n, final PlayerLocal playerLocal) {
        // With a null player nothing happens, including no collection.
        if (playerLocal != null) {
            final Iterator<Droppable> iterator = entities.values().iterator();
            while (iterator.hasNext()) {
                final Droppable droppable = (Droppable)iterator.next();
                droppable.setBounds(n, playerLocal.position.getX(), playerLocal.position.getY());
                if (droppable.isCollected()) {
                    this.hasCollected = true;
                    // uncollect runs before the inventory check, so it happens whether the item is
                    // added or refused.
                    droppable.uncollect();
                    if (playerLocal.getInventory().hasFullEquipment()) {
                    	// A full inventory only sends a message; the drop stays in the map.
                    	GameInformationManager.getInstance().send("Your Inventory Is Full!");
                    }
                    else {
                        game.addItemToInventory(droppable);
                    }
                }
            }
        }
    }
    
    public final boolean contains(final int n) {
        return this.entities.containsKey(n);
    }
    
    public final void remove(final int n) {
        // Call only for an id that contains reports; the drop then leaves both the map and its
        // tile's item list.
        final Droppable bath = (Droppable) this.entities.remove(n);
        bath.getTile().removeSpecial(bath);
    }
    
    public final boolean hasEntities() {
        return !this.entities.isEmpty();
    }
}
