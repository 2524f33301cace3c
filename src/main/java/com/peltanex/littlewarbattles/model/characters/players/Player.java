package com.peltanex.littlewarbattles.model.characters.players;

import app.battle.BattleEffects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.GuardedHoldControl;
import com.peltanex.littlewarbattles.model.HoldControl;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.TimedHoldControl;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.util.GameUtils;

/**
 * Battle unit that the user can press and hold. Hold timing is delegated to a guarded, timed hold
 * control using 3.5 and 15.0.
 */
public class Player extends BattleCharacter implements HoldTarget {
	public int level2;
	public static int TIER_ONE = 1;
	public static int TIER_TWO = 2;
	public static int TIER_THREE = 3;
	public static int TIER_FOUR = 4;
	private Runnable onRemove;
	private HoldControl stateBehavior;
	private int unitType;

	public Player(PlayerParameters params) {
		super(params);
		level2 = params.level;
		unitType = params.stage;
		
		stateBehavior = new GuardedHoldControl(new TimedHoldControl(this, 3.5F, 15.0F));
	}

	@Override
	public final void setBounds(float originY, float centerX, float centerY) {
		stateBehavior.update(originY, centerX, centerY);
	}

	@Override
	public final void setFrame(int frame) {
		// Any frame change counts as a press on the hold control; the frame value itself is
		// ignored.
		stateBehavior.press();
	}

	/**
	 * Turns the unit toward the given point before handing it to the base class.
	 */
	@Override
	public void setPosition(int mapId, float centerY, float centerX) {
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
	public final void draw2(SpriteBatch batch) {
		stateBehavior.draw(batch);
	}

	@Override
	public final void drawWithProgress(SpriteBatch batch, float progress) {
		// The bar is half the unit width wide (9.975) and a sixth of its height tall (2.5), and it
		// is centred on Y. The foreground width scales with progress, which ranges from 0 to 1.
		batch.draw(health.attackFrame,
				position.getX() - 19.95F / 4.0F,
				6 + position.getY(),
				19.95F / 2.0F,
				15.0F / 6.0F);
		
		batch.draw(health.iconFrame,
				position.getX() - 19.95F / 4.0F,
				6 + position.getY(),
				19.95F / 2.0F * progress,
				15.0F / 6.0F);
	}

	public final void setOnRemove(Runnable onRemove) {
		this.onRemove = onRemove;
	}

	@Override
	public final boolean hitTest(float x, float y) {
		return stateBehavior.isInside(x, y);
	}

	@Override
	public final boolean isBlocking() {
		return true;
	}

	/**
	 * onRemove must have been set first, otherwise this throws NullPointerException.
	 */
	@Override
	public final void onHoldComplete() {
		onRemove.run();
		stateBehavior.cancel();
	}

	@Override
	protected final void onInit() {
		controller.setTierEffect(unitType);
	}
	
	@Override
	public final void applyLevel(int levelRef) {
		// The effect plays only when the level actually changes, so repeating the same level is
		// silent.
		if (level2 != levelRef) {
			playLevelUpEffect();
		}
		
		level2 = levelRef;
	}

	@Override
	public final float getX() {
		return position.getX();
	}

	@Override
	protected final AnimationSource loadAnimations(int range) {
		return BattleEffects.getCharacterAnimation(getRange(), range);
	}

	@Override
	public final void reset() {
		stateBehavior.release();
	}
	
	@Override
	public final float getY() {
		return position.getY();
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
