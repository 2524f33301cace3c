/*
 * Implements the locally controlled player. On top of Player it keeps four spell cooldowns in a
 * SpellMap, stats and currency, an Inventory, experience toward the next level, and a light effect
 * that follows it. attach must run before update and onUpdate, since both use the light it
 * creates. Each update ticks the cooldowns, moves the light, steps the position by the counter
 * direction and pulls it back off unwalkable tiles. One cached LocalPlayerViewData is refilled
 * either whole or one part at a time.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import app.battle.BattleEffects;
import app.battle.GameContext;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.controllers.Action;
import com.peltanex.littlewarbattles.model.BattleWorld;
import com.peltanex.littlewarbattles.model.GridTile;
import com.peltanex.littlewarbattles.model.effects.EffectAttachable;
import com.peltanex.littlewarbattles.model.effects.ParticleControl;
import com.peltanex.littlewarbattles.model.spells.BaseSpellInfo;
import com.peltanex.littlewarbattles.model.spells.SpellInfoMelee;
import com.peltanex.littlewarbattles.util.GameUtils;
import com.peltanex.littlewarbattles.util.Logger2;

public abstract class PlayerLocal extends Player implements EffectAttachable {

	/**
	 * The entry at level - 1 is the experience needed to leave that level. Index 39 is the value
	 * that experience is held at once level 40 is reached.
	 */
	private static int[] xpThresholds = new int[] {
		20, 100, 250, 400, 700, 1200, 1600, 3500,
		4500, 5500, 6000, 7000, 8000, 9000, 10500, 12000,
		13500, 16000, 20000, 60000, 90000, 130000, 180000, 270000,
		370000, 550000, 900000, 1000000, 1500000, 1500000, 1800000, 2000000,
		2800000, 3700000, 4000000, 5500000, 9000000, 11000000, 15000000, 500000,
		500000
	};
	
	/**
	 * This is sin 45°, about 0.7071, so a diagonal step covers the same distance as a straight
	 * one. Speed 100 and delta 0.1 give 10 straight, or about 7.07 on each axis.
	 */
	private static final double DIAGONAL_FACTOR = Math.sin(Math.PI / 4);
	
	public interface ISpellCooldownUpdater {

		float getCooldown();
	}
	
    private SpellMap spellMap = new SpellMap();
    private int lightId;
    private int skillLevel;
    private boolean casting;
    private int energy;
    private int strength;
    public int gold;
    public int gems;
    private int agility;
    private Inventory inventory;
    private SkillInformation skills;
    private float moveDistance;
    private float diagonalDistance;
    /**
     * Light effect created in attach, moved on every update, and disabled and disposed in
     * onUpdate.
     */
    private ParticleControl pathFollower;
    private GridTile pathResult;
    public boolean moving;
    private LocalPlayerViewData viewData;
    private int chosenTarget;
    private int experience;
    
    
    public PlayerLocal(PlayerParameters params) {
		super(params);
		
		// Spells are registered in order for durations 0 to 3. Each callback calls
		// getSpellDuration only when its getCooldown runs, so the subclass's values are read at
		// that point.
		this.spellMap.addSpell(new ISpellCooldownUpdater() {
			@Override
			public final float getCooldown() {
				return getSpellDuration(0);
			}
		});
		
		this.spellMap.addSpell(new ISpellCooldownUpdater() {
			@Override
			public final float getCooldown() {
				return getSpellDuration(1);
			}
		});
			
		this.spellMap.addSpell(new ISpellCooldownUpdater() {
			@Override
			public final float getCooldown() {
				return getSpellDuration(2);
			}
		});
			
		this.spellMap.addSpell(new ISpellCooldownUpdater() {
			@Override
			public final float getCooldown() {
				return getSpellDuration(3);
			}
		});
		
		this.casting = false;
		this.experience = 0;
		this.energy = 0;
		this.strength = 0;
		this.agility = 0;
		this.skillLevel = 0;
		this.moving = false;
		this.skills = new SkillInformation();
		this.inventory = new Inventory();
		this.gold = 0;
		this.gems = 0;
		// The inherited level is zeroed, while level2 still holds the level from the parameters.
		this.level = 0;
	}

	@Override
	protected final void updateState(float delta) {
	
	}
	
	/**
	 * Ticks spell cooldowns and the attached light, then moves the player
	 * along its current direction and keeps it on walkable tiles.
	 */
	@Override
	public final void update(float delta, GridTile[][] tiles) {
		super.update(delta, tiles);
		
		spellMap.tick(delta, this.skillLevel);
		// pathFollower is set only by attach, so calling update before attach throws
		// NullPointerException.
		pathFollower.move(delta, position.getX(), position.getY());
		
		// Counter 0 means no movement this tick. moving is set true below, but this method never
		// clears it.
		if (this.counter != 0) {
			// A frame longer than 0.2 skips the step, but the tile check and the moving flag below
			// still run.
			if (!(delta > 0.2F)) {
				this.moveDistance = this.gauge.speed * delta;
				this.diagonalDistance = (float) (this.moveDistance * DIAGONAL_FACTOR);

				// Counter values 1 to 8 are the eight compass steps, 1 up and 3 right; y grows
				// upward.
				if (this.counter == 1) {
					position.set(position.getX(), position.getY() + this.moveDistance);
				} else if (this.counter == 2) {
					position.set(position.getX() + this.diagonalDistance,
							position.getY() + this.diagonalDistance);
				} else if (this.counter == 3) {
					position.set(position.getX() + this.moveDistance, position.getY());
				} else if (this.counter == 4) {
					position.set(position.getX() + this.diagonalDistance,
							position.getY() - this.diagonalDistance);
				} else if (this.counter == 5) {
					position.set(position.getX(), position.getY() - this.moveDistance);
				} else if (this.counter == 6) {
					position.set(position.getX() - this.diagonalDistance,
							position.getY() - this.diagonalDistance);
				} else if (this.counter == 7) {
					position.set(position.getX() - this.moveDistance, position.getY());
				} else if (this.counter == 8) {
					position.set(position.getX() - this.diagonalDistance,
							position.getY() + this.diagonalDistance);
				}
			}

			// The tile under the new position is looked up. Position is corrected only when that
			// tile is not walkable.
			this.pathResult = GameUtils.getTileAt(tiles, position.getX(), position.getY());
			
			if (!this.pathResult.walkable) {
				GameUtils.fixPosition(this, this.tile, this.pathResult);
			}			
			
			moving = true;
		}
	}

	/**
	 * skillLevel feeds cooldown ticking, the cooldown lengths shown in the view and the level
	 * factor.
	 */
	public final void setStats(int energy, int strength, int agility, int skillLevel) {
		this.energy = energy;
		this.strength = strength;
		this.agility = agility;
		this.skillLevel = skillLevel;
	}
	
	public final void setSpellEnabled(int spellId, boolean state) {
		SpellState spell = spellMap.getSpell(spellId);
    	
    	if (spell != null) {
    		spell.setEnabled(state);
    	}		
	}
	
	private void fillInventoryView(LocalPlayerViewData data) {
		data.equipmentItems = this.inventory.getEquipmentItems();
		data.bagItems = this.inventory.getBagItems();
		data.shopItems = this.inventory.getShopItems();
		data.tradeItems = this.inventory.getTradeItems();
		data.acquiredItems = this.inventory.getAcquiredItems();
		data.allItems = this.inventory.getAllItems();
		data.spareItems = this.inventory.getSpareItems();
		data.equippedItems = this.inventory.getEquippedItems();
		data.range = getRange();
		data.level = this.level2;
	}
	
	/**
	 * Writes only health fields: max health and the current health value.
	 */
	private void fillSpellView(LocalPlayerViewData data) {
		data.maxHealth = health.getMaxHealth();
		data.healthPercent = health.getHealth();		
	}
	
	private void fillHealthView(LocalPlayerViewData data) {
		data.currentHealth = health.getLives();
		data.healthPercent = health.getHealth();		
	}	
	
	private void fillProgressView(LocalPlayerViewData data) {
		data.experience = this.experience;
		// Indexing by level2 - 1 requires level2 from 1 to 41; level 0 throws
		// ArrayIndexOutOfBoundsException.
		data.xpNeeded = xpThresholds[this.level2 - 1];		
	}
	
	private void fillPositionView(LocalPlayerViewData data) {
		data.posY = position.getY();
		data.posX = this.position.getX();		
	}	
	
	private float getSpellCooldownRatio(int spellId) {
		// Returns this class's base length reduced by skill level, not the time left on the spell.
		return BattleEffects.reduceByLevel(getSpellDuration(spellId), this.skillLevel);
	}
	
	public final void clearSpells() {
		spellMap.refreshCooldowns();
	}

	public final int getEnergy() {
		return this.energy;
	}
	
	@Override
	public final void attach(GameContext context) {
		// The light starts at the player's position and size and uses lightId, which onMapChanged
		// resets to 0.
		this.pathFollower = BattleEffects.createLight(context,
								position.getX(),
										position.getY(),
											position.width,
												position.height,
													this.lightId);
		this.pathFollower.enable();
	}
	
	public final void consumeEnergy() {
		// No lower bound is checked, so energy can go negative.
		this.energy -= 1;
	}
	
	public final boolean isCasting() {
		return this.casting;
	}
	
	@Override
	public final void setPosition(int mapId, float centerY, float centerX) {}
	
	public final void startCasting() {
		this.casting = true;
	}
	
	public final void stopCasting() {
		this.casting = false;
	}
	
	@Override
	public final void drawStatusEffects(SpriteBatch batch, int activeState) {}
	
	public final Inventory getInventory() {
		return this.inventory;
	}

	public final LocalPlayerViewData createViewData(Action ic) {
		// ic is used only on the first call. Later calls refill the same object and ignore it.
		if (this.viewData == null) {
			this.viewData = new LocalPlayerViewData(this, ic);
		}
		
		updateViewData(this.viewData);
		return this.viewData;
	}

	protected abstract float getSpellDuration(int spellId);

	public final boolean tryCastSpell(int spellId) {
		// The result is false while dying or when the controller reports death. Otherwise the
		// stored Boolean for spellId decides, and a missing entry unboxes null and throws.
		boolean triggerCondition = dying ? false :
				controller.isDead() ? false : (Boolean) this.skills.skills.get(spellId);
		
		if (!triggerCondition) {
			return false;
		}
		
    	SpellState spell = this.spellMap.getSpell(spellId);
    	    	
    	if (spell == null) {
    		return false;
    	}
    	
		if (!spell.isReady()) {
			return false;
		}

		attack(spellId);
		// The cooldown restarts only after the attack for this spell has been issued.
		spell.reset();
		return true;
	}

	public final void updateViewData(LocalPlayerViewData data) {
		// Adopts the passed object as the cache, so later partial refreshes write into it.
		this.viewData = data;
		data.range = getRange();
		data.level = this.level2;
		data.displayName = this.displayName;
		data.energy = this.energy;
		data.strength = this.strength;
		data.agility = this.agility;
		data.skillLevel = this.skillLevel;
		data.spellRatio0 = getSpellCooldownRatio(0);
		data.spellRatio1 = getSpellCooldownRatio(1);
		data.spellRatio2 = getSpellCooldownRatio(2);
		data.spellRatio3 = getSpellCooldownRatio(3);
		data.chosenTarget = this.chosenTarget;
		data.armorTotal = this.inventory.getArmorTotal();
		data.bonusA = 0;
		data.bonusB = 0;
		data.bonusC = 0;
		data.bonusD = 0;
		data.bonusE = 0;
		data.healthScale = 0.04f * health.getHealth();
		data.armorReduction = this.inventory.getArmorReduction();
		data.levelFactor = BattleEffects.levelFactor(this.skillLevel);
		
		// The fill steps run after the fields above. fillSpellView and fillHealthView both write
		// the same healthPercent.
		fillProgressView(data);
		fillSpellView(data);
		fillHealthView(data);
		fillPositionView(data);
		fillInventoryView(data);
	}
	
	public final void addExperience(int amount) {
		// At level 40 nothing accumulates, and experience is held at xpThresholds[39].
		if (this.level2 != 40) {
			this.experience += amount;
			
			int mockLevel = this.level2;
			
			// Example at level2 1 with 0 experience, adding 130: 130 reaches 20, leaving 110 at
			// level 2. Then 110 reaches 100, leaving 10 at level 3, and 10 is below 250, so the
			// loop stops. level2 is not changed here; levels arrive through applyLevel.
			do {
				if (this.experience >= xpThresholds[mockLevel - 1]) {
					if (mockLevel == 40) {
						break;
					}
					
					this.experience -= xpThresholds[mockLevel - 1];
					mockLevel++;
					
					// Reaching level 40 drops any remainder and holds experience at the last
					// threshold.
					if (mockLevel == 40) {
						this.experience = xpThresholds[39];
						break;
					}
				} else {
					break;
				}
			} while (true);
		} else {
			this.experience = xpThresholds[39];
		}
	}
	
	public final void onMapChanged(int mapId) {
		Logger2.getInstance().log("Map ID: " + mapId);
		this.lightId = 0;
	}
	
	/**
	 * Each refresh method fills only its own part into the cached view. When no view exists yet,
	 * it builds and fills the whole view instead.
	 */
	public final LocalPlayerViewData refreshInventoryView(Action ic) {
		LocalPlayerViewData data;
		
		if (this.viewData != null) {
			fillInventoryView(this.viewData);
			data = this.viewData;
		} else {
			data = createViewData(ic);
		}

		return data;
	}	
	
	public final LocalPlayerViewData refreshPositionView(Action ic) {
		LocalPlayerViewData data;
		
		if (this.viewData != null) {
			fillPositionView(this.viewData);
			data = this.viewData;
		} else {
			data = createViewData(ic);
		}

		return data;
	}
	
	public final LocalPlayerViewData refreshSpellView(Action ic) {
		LocalPlayerViewData data;
		
		if (this.viewData != null) {
			fillSpellView(this.viewData);
			data = this.viewData;
		} else {
			data = createViewData(ic);
		}

		return data;	
	}	
	
	public final LocalPlayerViewData refreshHealthView(Action ic) {
		LocalPlayerViewData data;
		
		if (viewData != null) {
			fillHealthView(viewData);
			data = viewData;
		} else {
			data = createViewData(ic);
		}
		
		return data;
	}
	
	public final LocalPlayerViewData refreshProgressView(Action ic) {
		LocalPlayerViewData data;
		
		if (this.viewData != null) {
			fillProgressView(this.viewData);
			data = this.viewData;
		} else {
			data = createViewData(ic);
		}

		return data;		
	}

	public final void unlockSkill(int skillId) {
		// Sets the flag that tryCastSpell reads, so a spell can be cast only once its id is
		// unlocked here.
		this.skills.skills.put(skillId, true);
	}
	
	@Override
	protected final String getDescription() {
		// Strips "Player" and "Local" from the class name, so PlayerArcherLocal gives "Archer".
		return getClass().getSimpleName().replace("Player", "").replace("Local", "");
	}
	
	public BaseSpellInfo getSpellInfo(BattleWorld world, int spellId) {
		// Default spell info is melee, built from facing, position and the nearest target;
		// subclasses return ranged info for some ids.
		return new SpellInfoMelee(this.direction, position.getY(), position.getX(), spellId, world.findNearestTargetId());
	}
	
	public final void setChosenTarget(int targetId) {
		this.chosenTarget = targetId;
	}
	
	public final void resetSpellCooldown(int spellId) {
		// Unlike setSpellEnabled, there is no null check, so spellId must be registered.
		this.spellMap.getSpell(spellId).setReady();
	}
	
	@Override
	public final void onUpdate() {
		// The light is disabled and disposed before the base class runs, so attach must have run
		// first.
		this.pathFollower.disable();
		this.pathFollower.dispose();
		super.onUpdate();
	}
	
	@Override
	public final void draw(SpriteBatch batch) {}
}
