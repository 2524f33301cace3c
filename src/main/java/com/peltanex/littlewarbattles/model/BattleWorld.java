/*
 * Holds the battle state (the tile grid, characters keyed by id, active spells, effect holders and
 * floating texts) and applies incoming events to it. Network records go to three spawner
 * callbacks, which build characters and register them through addCharacter. Many other event
 * methods look a character up by id, trigger one animation or state change, and often queue a
 * floating text. update(deltaTime) advances and re-places characters, then drains queued removals,
 * advances and prunes spells, and refreshes effect holders against the local player's position.
 * loadTileGrid must supply the tiles before placement, and setCharacterSelection must supply the
 * callbacks the character factory receives.
 */
package com.peltanex.littlewarbattles.model;

import app.battle.GameContext;

import com.badlogic.gdx.utils.Timer;
import com.peltanex.littlewarbattles.assets2.AnimationAtlases;
import com.peltanex.littlewarbattles.connection.MapRecord;
import com.peltanex.littlewarbattles.connection.BaseRecord;
import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.maprender.CharacterSelection;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.effects.CharacterNameplate;
import com.peltanex.littlewarbattles.model.effects.HeaderFloatingText;
import com.peltanex.littlewarbattles.model.effects.ShortFloatingText;
import com.peltanex.littlewarbattles.model.effects.BoldFloatingText;
import com.peltanex.littlewarbattles.model.effects.EffectAttachable;
import com.peltanex.littlewarbattles.model.effects.Loadable;
import com.peltanex.littlewarbattles.model.item.Droppable;
import com.peltanex.littlewarbattles.model.item.ItemData;
import com.peltanex.littlewarbattles.model.weather.WeatherManager;
import com.peltanex.littlewarbattles.model.spells.BaseSpell;
import com.peltanex.littlewarbattles.model.spells.SpellData;
import com.peltanex.littlewarbattles.model.spells.SpellFactory;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerAmbient;
import com.peltanex.littlewarbattles.sonourus.music.MusicManagerGame;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.Logger2;
import com.peltanex.littlewarbattles.util.ObjectCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Receives the orders, calculates the battle logic and updates the character states.
 * The tile grid is loaded from the temporal world.
 */
public final class BattleWorld
{
	/**
	 * Static, so the size is shared by every BattleWorld instance and is set only through
	 * setMapSize.
	 */
	public static int mapWidth;
	public static int mapHeight;
	/**
	 * Compared against each character's teamId, which is also the key in charactersById, so
	 * getLocalPlayer finds the local player by this value.
	 */
	public int localPlayerId;
	
	public GridTile[][] tiles;

	private int                        turnNumber;

	/**
	 * Scratch fields reused by placeCharacter on each call: the character's previous tile and the
	 * tile under its current position.
	 */
	private GridTile hoveredTile;
	private GridTile targetTile;
	private BaseSpell currentSpell;
	
	int mapIndex;
	
	private SpawnManager                   spawnManager;

	
	/**
	 * Keyed by teamId (see addCharacter) and holds the same characters as charactersList;
	 * removeCharacter and clearAll keep the two in step.
	 */
	HashMap charactersById;
	
	/**
	 * Spells that are updated every frame until they are disposed.
	 */
	private ArrayList activeSpells;
	/**
	 * Handed to CharacterFactory at spawn; update casts every entry to HoldTarget, and
	 * removeCharacter also drops characters from it, so characters can sit here.
	 */
	ArrayList effectsList;
	/**
	 * Holds the teamId values of characters to drop; update drains it after its character loop,
	 * because removing from charactersById while iterating its values would throw
	 * ConcurrentModificationException.
	 */
	private ArrayList pendingRemovals;
	
	/*
	 * All characters currently in the world.
	 */
	ArrayList charactersList;
	private ArrayList spellsList;
	/**
	 * Floating texts queued by the event methods; readers take the live list through
	 * getFloatingTexts.
	 */
	ArrayList floatingTexts;
	/**
	 * Passed to CharacterFactory for every spawned character; when invoked with a PlayerLocal, it
	 * marks every listed character as selected by that player.
	 */
	ObjectCallback defaultCallback;
	
	public BattleWorld(GameContext gameContext)
	{
		this.gameContext= gameContext;
		this.tileTint= new TileTint(gameContext);
		this.weatherManager= new WeatherManager();
		this.charactersById= new HashMap();
		this.activeSpells= new ArrayList();
		this.effectsList= new ArrayList();
		this.pendingRemovals= new ArrayList();
		this.charactersList= new ArrayList();
		this.spellsList= new ArrayList();
		this.floatingTexts= new ArrayList();
		this.defaultCallback= new LocalPlayerNotifier(this);
		// The same instance is passed as both the world and the owner; the three spawners receive
		// the map, base and pair records routed by the handle methods.
		this.characterSpawner= new CharacterSpawner(this, this);
		this.botSpawner= new BotSpawner(this);
		this.petSpawner= new PetSpawner(this);
	}
	
	GameContext gameContext;
	private TileTint tileTint;
	WeatherManager weatherManager;
	
	/**
	 * Collects the tiles on the square ring at Chebyshev distance radius around center, skipping
	 * tiles outside the grid. Only walkable tiles are kept. Radius 1 checks the
	 * 8 neighbours; radius 2 checks the 16 tiles around those.
	 */
	private ArrayList findRingTiles(GridTile center, int radius)
	{
		ArrayList list= new ArrayList();
		for (int i= -radius; i <= radius; i++)
		{
			for (int j= -radius; j <= radius; j++)
			{
				if (i == radius || j == radius || i == -radius || j == -radius)
				{
					if (GameUtils.isInBounds(center.row + i, center.column + j) == false)
					{
						continue;
					}
					
					if(tiles[center.row + i][center.column + j].walkable == false)
					{
						continue;
					}
					list.add(tiles[center.row + i][center.column + j]);
				}
			}
		}
		return list;
	}
	
	/**
	 * Sets the size of the tile grid.
	 */
	public static void setMapSize(int i, int j) {
		mapWidth= i;
		mapHeight= j;
	}
	
	/**
	 * New characters (no tile yet) are only put on their tile. Known characters move between tiles
	 * when their position crosses a tile boundary, and non-local ones may then be queued for
	 * removal.
	 */
	private void placeCharacter(BattleCharacter character)
	{
		// The tile lookup uses the position's x and y, so a character whose position has moved
		// changes tiles here without any other call.
		hoveredTile= character.getTile();
		targetTile= GameUtils.getTileAt(tiles, character.position.getX(), character.position.getY());
		if (hoveredTile == null)
		{
			character.setTile(targetTile);
			targetTile.addCharacter(character);
			
			
		} else
		{
			if (hoveredTile != targetTile)
			{
				character.setTile(targetTile);
				targetTile.addCharacter(character);
				
				hoveredTile.removeCharacter(character);
			}
			
			// The zone check uses the tile at the local player's gold and gems fields as its
			// reference; a character outside the zone or flagged finished is queued, not removed,
			// because this runs inside update's character loop.
			if(character.teamId != localPlayerId && getLocalPlayer() != null)
			{
				if(GameUtils.isTooFarFromZone(GameUtils.getTileAt(tiles, getLocalPlayer().gold, getLocalPlayer().gems), GameUtils.getColumnZone(character.getTile()), GameUtils.getRowZone(character.getTile())))
				{
					pendingRemovals.add(character.teamId);
				}else if(character.finished)
				{
					pendingRemovals.add(character.teamId);
				}
			}
		}
	}
	
	/**
	 * Registers a newly created character and places it on its tile.
	 */
	static void addCharacter(BattleWorld world, BattleCharacter character)
	{
		// The character goes into charactersById before placement, so when the local player is
		// being added, getLocalPlayer in the next lines already returns it.
		world.charactersById.put(character.teamId, character);
		world.charactersList.add(character);
		world.placeCharacter(character);
		character.setSelectedBy(world.getLocalPlayer());
	}
	
	public final void scheduleTick() {
		// libGDX Timer: the task first runs after 0.5 seconds, then repeats every 1.0 second until
		// cancelled.
		Timer.schedule(new UpdateTask(this), 0.5f, 1.0f);
	}
	
	/**
	 * Read by UpdateTask, which does nothing with it; nothing assigns it, so it stays null.
	 */
	private Object updater;
	
	static Object getUpdater(BattleWorld world)
	{
		return world.updater;
	}
	
	public final void update(float deltaTime)
	{
		PlayerLocal player= getLocalPlayer();
		// Each character is advanced first, then re-placed, so tile membership reflects the
		// position computed in the same call.
		for (BattleCharacter character : (Collection<BattleCharacter>)charactersById.values())
		{
			character.update(deltaTime, tiles);
			placeCharacter(character);
		}
		
		int i;
		// The loop body reads the next id and the increment clause removes it, so each queued id
		// gets one removeCharacter call; duplicate ids only log on the second call.
		for (Iterator iterator= pendingRemovals.iterator(); iterator.hasNext(); removeCharacter(i)) {
			i= (Integer)iterator.next();
		}
		
		pendingRemovals.clear();
		// A spell can trigger its interaction and be disposed in the same pass; disposed spells
		// leave activeSpells through the iterator, so the loop continues without
		// ConcurrentModificationException.
		for (Iterator spellIterator = activeSpells.iterator(); spellIterator.hasNext();)
		{
			currentSpell = (BaseSpell)spellIterator.next();
			currentSpell.update(deltaTime);
			// The interaction fires only when neither the spell's tile nor the tile offset by (-1,
			// -1) is walkable.
			if(!(GameUtils.getTileAt(tiles, currentSpell.getX(), currentSpell.getY()).walkable) 
				&& !(GameUtils.getTileAt(tiles, currentSpell.getX() - 1.0F, currentSpell.getY() - 1.0F).walkable))
			{
				currentSpell.onInteractTriggered();
			}
			if (currentSpell.isDisposed())
			{
				currentSpell.dispose();
				spellIterator.remove();				
				// spellsList shares the spell objects added in castSpell, so it must lose the
				// disposed spell too.
				spellsList.remove(currentSpell);
			}
		}

		// Effect holders are refreshed only when a local player exists, since its position is the
		// reference point passed to setBounds.
		if(player != null)
		{
			float x= player.position.getX();
			float y= player.position.getY();

			// The loop body is empty: each entry is cast to HoldTarget and updated in the
			// increment clause.
			for (Iterator iterator= effectsList.iterator(); iterator.hasNext(); ((HoldTarget)iterator.next()).setBounds(deltaTime, x, y)) {
	
			}
		}
		
	}
	
	public final void removeCharacter(int characterId)
	{
		// An unknown id only logs, so repeated removals of one id do nothing more.
		BattleCharacter character = (BattleCharacter)charactersById.remove(characterId);
		if (character == null)
		{
			Logger2.getInstance().log("Trying to remove a character who is null");
			return;
		} 
		else 
		{
			// The character leaves its tile before its tile reference is cleared; after this,
			// placeCharacter would treat it as new.
			character.tile.removeCharacter(character);
			character.tile = null;
			charactersList.remove(character);			
			if(effectsList.contains(character))
			{
				effectsList.remove(character);
			}
			character.onUpdate();
			return;
		}
	}
	
	public final void showDamageNumber(int characterId, int damage, int spellClass)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(characterId);
		// Only the first active spell whose manaCost equals spellClass is considered; the break
		// stops the search there, whether or not that spell was finished and collided.
		for (Iterator iterator= activeSpells.iterator(); iterator.hasNext();)
		{
			BaseSpell basespell = (BaseSpell)iterator.next();
			if (basespell.manaCost != spellClass)
			{
				continue;
				
			} 
			
			if (!basespell.isFinished())
			{
				basespell.onCollide(character);
			}
			break;
		}
		// takeDamage's result picks the text: 12 shows "12" as a header text, -15 shows "15" as a
		// short text, and 0 shows nothing.
		int localDamage= character.takeDamage(damage);
		if (localDamage > 0)
		{
			floatingTexts.add(new HeaderFloatingText((new StringBuilder()).append("").append(localDamage).toString(),
									character.position.getX(), character.position.getZ(), 2.0F, 0.5F));
		} 
		else if (localDamage < 0)
		{
			floatingTexts.add(new ShortFloatingText((new StringBuilder()).append("").append(-localDamage).toString(),
									character.position.getX(), character.position.getZ(), 2.0F, 0.5F));
		}
	}
	
	public final void routePathPoint(PathPoint point) {
		BattleCharacter character = (BattleCharacter)charactersById.get(point.owner);
		character.handleEvent(point);
	}
	
	ObjectCallback spawnCallback;
	ObjectCallback moveCallback;
	ObjectCallback characterCallbackHandler;
	ObjectCallback deathCallback;
	ObjectCallback actionHandler;
	
	public final void handleMapRecord(MapRecord mapRecord)
	{
		botSpawner.onObject(mapRecord);
	}
	
	public final void handleBaseRecord(BaseRecord baseRecord)
	{
		petSpawner.onObject(baseRecord);
	}
	
	public final void handlePairRecord(PairRecord pairRecord) {
		characterSpawner.onObject(pairRecord);
	}
	
	private ObjectCallback characterSpawner;
	private ObjectCallback botSpawner;
	private ObjectCallback petSpawner;
	
	CharacterSelection characterSelection;
	
	public final void setCharacterSelection(CharacterSelection characterSelection2)
	{
		this.characterSelection= characterSelection2;
		// moveCallback is read by CharacterSpawner for each new character, so pair records handled
		// before this call pass a null moveCallback to the factory.
		this.spawnCallback= new CharacterAddCallback(this, characterSelection2);
		this.moveCallback= new CharacterRemoveCallback(this, characterSelection2);
		this.characterCallbackHandler= new CharacterUpdateCallback(this, characterSelection2);
		this.deathCallback= new CharacterCallback(this, characterSelection2);
		this.actionHandler= new CharacterActionHandler(this, characterSelection2);
	}
	
	public final void setSpawnManager(SpawnManager s) {
		spawnManager= s;
	}
	
	ActionQueue actionQueue;
	
	public final void setActionQueue(ActionQueue queue) {
		actionQueue= queue;
	}

	public final void loadTileGrid(TileGrid grid)
	{
		Logger2.getInstance().log("Loading from temporal world");
		// mapIndex is read later by CharacterSpawner and setWeather, so the grid should be loaded
		// before spawns and weather changes.
		tiles= grid.tiles;
		mapIndex= grid.mapIndex;

		for (Iterator iterator= (grid.projectiles).iterator(); iterator.hasNext();)
		{
			EffectAttachable effectAttachable = (EffectAttachable)iterator.next();
			effectAttachable.attach(gameContext);
		}

		for (Iterator iterator= grid.effects.iterator(); iterator.hasNext();)
		{
			Loadable loadable = (Loadable)iterator.next();
			loadable.load();
		}
	}
	 
	public final void castSpell(SpellData data)
	{
		// data.power holds the caster's id; data.cost is read as a second character's id only when
		// the type counts as an obstacle.
		data.primaryModel= (BattleCharacter)charactersById.get(data.power);
		
		HashMap map= charactersById;
		if (GameUtils.isObstacle(data.type))
		{
			data.secondaryModel= (BattleCharacter)map.get(data.cost);
		}
		
		// With an unknown caster, nothing is created, no sound plays and no list changes.
		if (data.primaryModel != null)
		{
			int j= GameUtils.isSpecialClass(data.type);
			data.primaryModel.attack(j);
			List list= SpellFactory.createSpells(data, gameContext);
			// The loop body is empty: the increment clause plays one spell sound per created
			// spell.
			for (Iterator iterator= list.iterator(); iterator.hasNext(); 
			SoundManagerGame.getInstance().playSpell(data.primaryModel, (BaseSpell)iterator.next(), data.speed, data.duration));
			// Both lists get the same spell objects; update later removes disposed spells from
			// both.
			activeSpells.addAll(list);
			spellsList.addAll(list);
		}
	}

	public final void showLabel(String text, String name, int i)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(i);
		// The label appears only when the id is known and the name matches the character's
		// displayName, ignoring case.
		if (character != null && name.equalsIgnoreCase(character.displayName))
		{
			floatingTexts.add(new CharacterNameplate(AnimationAtlases.getInstance().slotRegion1, text, character));
		}
	}

	public final void applyCommands(List list)
	{
		for (Iterator iterator= list.iterator(); iterator.hasNext();)
		{
			ItemData playObject= (ItemData)iterator.next();
			// Items already spawned are never re-spawned; they are only removed once flagged
			// removed. Removed items that were never spawned are skipped.
			if(spawnManager.contains(playObject.id))
			{    
				if(playObject.isRemoved())
				{
					spawnManager.remove(playObject.id);
				}
				continue;
				
			}
			if(playObject.isRemoved() == false)
			{
				Droppable droppable;
				// A maxValue of 20 takes the shorter spawn call with the item's tag; all other
				// values use the detailed call, which also receives the local player.
				if(!(playObject.maxValue == 20))
				{   
					droppable= spawnManager.spawnDetailed(playObject.id, playObject.maxValue, playObject.extra, playObject.extraName, playObject.category, playObject.count, playObject.minValue, getLocalPlayer());
				}else
				{
					
					droppable= spawnManager.spawn(playObject.id, playObject.maxValue, playObject.getTag(), playObject.count, playObject.minValue);
				}
				// Each newly spawned droppable is put on the grid right away.
				GameUtils.placeUnit(tiles, droppable);
			}
		}
	}
	
	public final ArrayList getSpellList()
	{
		return charactersList;
	}

	public final void setWeather(int i)
	{
		Logger2.getInstance().log((new StringBuilder()).append("WEATHER:").append(i).toString());
		// The tint, the weather effects for the current mapIndex, and both music managers all get
		// the same weather value.
		tileTint.applyTint(i);
		weatherManager.setWeather(i, mapIndex);
		MusicManagerGame.getInstance().updateWeatherState(i);
		MusicManagerAmbient.getInstance().updateWeatherState(i);
	}

	public final void setCharacterHealth(int i, int j)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(i);
		character.takeDamage(j);
	}

	public final void applyAbsorb(int i, int j, int spellClass)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(i);
		for (Iterator iterator= activeSpells.iterator(); iterator.hasNext();)
		{
			BaseSpell basespell = (BaseSpell)iterator.next();
			if (basespell.manaCost != spellClass)
			{
				continue;
				
			} 
			
			if (!basespell.isFinished())
			{
				basespell.onCollide(character);
			}
			break;
		}
		// The shown number is whatever setHealth returns, appended with no space: a result of 30
		// reads "absorb30".
		int newHealth= character.setHealth(j);
		floatingTexts.add(new ShortFloatingText((new StringBuilder()).append("absorb").append(newHealth).toString(),
				character.position.getX(), character.position.getZ(), 2.0F, 0.5F));
	}

	public final ArrayList getFinishedSpells()
	{
		return spellsList;
	}

	public final boolean hasCharacter(int id)
	{
		return charactersById.containsKey(id);
	}

	public final void setCharacterLevel(int id, int level)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(id);
		character.applyLevel(level);
	}
	
	public final void setCharacterPair(int id, int tag, int mapId)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(id);
		character.applyDamage(tag, mapId);
	}

	public final WeatherManager getWeatherSystem()
	{
		return weatherManager;
	}

	public final void setTurnNumber(int i)
	{
		turnNumber= i;
	}

	public final void applySalvage(int i, int j)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playAnimation(j);
		floatingTexts.add(new ShortFloatingText("Salvage", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}
	
	public final void removeIfOccupied(int id, int x, int y)
	{
		// The local player and unknown ids are ignored; unlike placeCharacter, this removes the
		// character at once rather than queuing it.
		if(id != localPlayerId && charactersById.containsKey(id))
		{
			if(getLocalPlayer() != null && GameUtils.isTooFarFromZone(GameUtils.getTileAt(tiles, getLocalPlayer().gold, getLocalPlayer().gems), x, y))
			{
				removeCharacter(id);
			}			
		}			
	}
	
	public final PlayerLocal getLocalPlayer()
	{
		// Returns null until the character with localPlayerId has been added, or after it is
		// removed.
		return (PlayerLocal)charactersById.get(localPlayerId);
	}

	public final void triggerVisualEffect(int id)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(id);
		character.startBlock();
	}

	public final void applyMadness(int i, int j)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(i);
		character.setDirection(j);
		floatingTexts.add(new ShortFloatingText("Madness", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final ArrayList getFloatingTexts()
	{
		return floatingTexts;
	}

	public final void applyBerserker(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.startRetreat();
		floatingTexts.add(new ShortFloatingText("Berserker", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final void setCharacterFlag(int i, int j)
	{
		// The id is the second argument here; unknown ids are ignored, and the level-up effect
		// plays only when i is nonzero, while levelUp runs for every i, including 0.
		BattleCharacter character = (BattleCharacter)charactersById.get(j);
		if (character == null)
		{
			return;
		}
		
		if (i != 0)
		{
			character.playLevelUpEffect();
		}
		character.levelUp(i);
	}

	public final void clearAll()
	{
		activeSpells.clear();
		spellsList.clear();
		effectsList.clear();
		charactersList.clear();
		
		// Each character is taken off both of its tile's collections before the map is cleared;
		// the tile grid itself is kept.
		for (Iterator iterator= charactersById.values().iterator(); iterator.hasNext();)
		{
			BattleCharacter character= (BattleCharacter)iterator.next();
			character.tile.getCharacters().remove(character);
			character.tile.getAllObjects().remove(character);
		}
		
		charactersById.clear();
		return;
	}

	public final void inspectCharacter(int i, int j) {
		charactersById.get(j);
	}

	public final void applyTransform(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.stopRetreat();
		floatingTexts.add(new ShortFloatingText("Transformed", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final void applyShield(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playStanceAnimation();
		floatingTexts.add(new ShortFloatingText("Shield", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final void setCharacterAttribute(int i, int j)
	{
		if (!hasCharacter(i))
		{
			return;
		} else
		{
			BattleCharacter character= (BattleCharacter)charactersById.get(i);
			character.setMaxHealth(j);
			return;
		}
	}

	public final boolean isTurnOwner()
	{
		// True while the spawn manager holds any entity or any effect holder is listed.
		return spawnManager.hasEntities() || !effectsList.isEmpty();
	}

	/**
	 * The drops, then the held characters: what the attack button presses.
	 */
	public final Collection getSessionPlayers()
	{
		// A new list is built on each call, so callers can change it without touching the world's
		// lists.
		ArrayList targets = new ArrayList(spawnManager.getEntities());
		targets.addAll(effectsList);
		return targets;
	}

	public final void applySlow(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.resetAttack();
		floatingTexts.add(new HeaderFloatingText("Slow", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final ArrayList getEffects()
	{
		return effectsList;
	}
	
	public final void applyPoison(int characterId)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(characterId);
		character.endBlock();
		floatingTexts.add(new HeaderFloatingText("Poison", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final void updateWeatherSystem()
	{
		weatherManager.disposeAll();
	}

	public final void applyReflect(int characterId)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(characterId);
		character.playRunAnimation();
		floatingTexts.add(new ShortFloatingText("Reflect", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final int getTurnNumber()
	{
		return turnNumber;
	}

	public final void applyBurn(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.stopMovement();
		floatingTexts.add(new HeaderFloatingText("Burn", character.position.getX(), character.position.getZ(), 2.0F, 0.2F));
	}

	public final int findNearestTargetId()
	{
		// The local player must already be registered, since its tile is read below.
		PlayerLocal player = getLocalPlayer();
		ArrayList flist = new ArrayList();
  
		// Searches widen step by step: the closest-enemy check first, then rings 1, 2 and 3 around
		// the player's tile. Each step runs only if every earlier step left flist empty, and the
		// first entry found wins.
		GameUtils.addClosestEnemy(player, flist);
		if(flist.isEmpty() == false)
		{
			return ((IndexedValue)flist.get(0)).index;
		}
		
		GameUtils.addClosestEnemiesForTiles(player, findRingTiles(player.tile, 1), flist);
		if(flist.isEmpty() == false)
		{
			return ((IndexedValue)flist.get(0)).index;
		}
		
		GameUtils.addClosestEnemiesForTiles(player, findRingTiles(player.tile, 2), flist);
		if(flist.isEmpty() == false)
		{
			return ((IndexedValue)flist.get(0)).index;
		}
		
		GameUtils.addClosestEnemiesForTiles(player, findRingTiles(player.tile, 3), flist);
		if(flist.isEmpty() == false)
		{
			return ((IndexedValue)flist.get(0)).index;
		}
		
		// With no enemy found in any step, the local player's own id is returned.
		return localPlayerId;		
	}

	public final void setCharacterAction(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playIdleAnimation();
	}

	public final void beginCharacterTurn(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playHitAnimation();
	}

	public final void endCharacterTurn(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playDeathAnimation();
	}

	public final void startCharacterAnimation(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playVictoryAnimation();
	}

	public final void finishCharacterAnimation(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playAttackAnimation();
	}

	public final void resetCharacterState(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playWalkAnimation();
	}
	
	public final void markCharacterDead(int characterId)
	{
		BattleCharacter character= (BattleCharacter)charactersById.get(characterId);
		character.playCastAnimation();
	}
	
	public final void markCharacterAlive(int characterId)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(characterId);
		character.playSpecialAnimation();
	}

	public final void markCharacterSelected(int i)
	{
		BattleCharacter character = (BattleCharacter)charactersById.get(i);
		character.playEndAnimation();
	}

	public final void removeBurnState(int characterId)
	{
		Logger2.getInstance().log("Removing state burn");
		BattleCharacter character= (BattleCharacter)charactersById.get(characterId);
		character.playDefendAnimation();
	}

	public final void addExperience(int flag)
	{
		PlayerLocal player= getLocalPlayer();
		player.addExperience(flag);
		// Experience is always added, but a text appears only for positive amounts: 25 shows
		// "25xp".
		if(flag > 0)
		{
			floatingTexts.add(new BoldFloatingText(flag+"xp", player.position.getX(), player.position.getZ(), 2.0F, 0.5F));
		}
	}

	public final void moveToTile(int tile)
	{
		// Relies on setActionQueue having been called first.
		actionQueue.enqueue(tile);
		return;
	}
	
	
	
}
