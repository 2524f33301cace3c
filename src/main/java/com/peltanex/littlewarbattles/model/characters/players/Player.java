/*
 * Builds a battle character that can also be held as a target from PlayerParameters, keeping the
 * level and stage from them. It turns toward a new position before the base class places it, and
 * it plays a level-up effect when the level changes. It also supplies fixed sizes, animations
 * chosen by range and a description taken from the range's class name.
 */
package com.peltanex.littlewarbattles.model.characters.players;

import app.battle.BattleEffects;

import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.util.GameUtils;

public class Player extends BattleCharacter implements HoldTarget {
	public int level2;
	public static int TIER_ONE = 1;
	public static int TIER_TWO = 2;
	public static int TIER_THREE = 3;
	public static int TIER_FOUR = 4;
	/**
	 * The stage from the parameters; onInit hands it to the controller as the tier effect.
	 */
	private int unitType;

	public Player(PlayerParameters params) {
		super(params);
		level2 = params.level;
		unitType = params.stage;
	}

	/**
	 * Turns the unit toward the given point before handing it to the base class.
	 */
	@Override
	public void setPosition(int mapId, float centerY, float centerX) {
		// Only the first test that matches sets direction. If the point equals the current
		// coordinates, direction keeps its old value.
		if (this.position.getY() > centerX) {
			direction = 5;
		} else if (this.position.getX() < centerY) {
			direction = 3;
		} else if (this.position.getX() > centerY) {
			direction = 7;
		} else if (this.position.getY() < centerX) {
			direction = 1;
		}
		super.setPosition(mapId, centerY, centerX);
	}

	@Override
	public final boolean isBlocking() {
		return true;
	}

	@Override
	protected final void onInit() {
		controller.setTierEffect(unitType);
	}
	
	@Override
	public final void applyLevel(int levelRef) {
		// Any change plays the effect, including a drop; passing the current level again is
		// silent.
		if (level2 != levelRef) {
			playLevelUpEffect();
		}
		
		level2 = levelRef;
	}

	@Override
	protected final AnimationSource loadAnimations(int range) {
		return BattleEffects.getCharacterAnimation(getRange(), range);
	}

	@Override
	public final float getWidth() {
		return 19.95f;
	}
	
	@Override
	public final float getHeight() {
		return 15.0f;
	}
	
	@Override
	public final int getFrameWidth() {
		return 10;
	}
	
	@Override
	public final int getFrameHeight() {
		return 12;
	}

	@Override
	protected final String getName() {
		return displayName;
	}

	@Override
	protected String getDescription() {
		return GameUtils.getClassName(getRange());
	}
}
