/*
 * Base type for a unit on the battle grid, combining health and speed state, a CharacterController
 * that plays animations and effects, an Interpolator that moves it, and a hold interaction. A
 * subclass supplies the size, name, description and animations. After construction, both
 * setInterpolator and initialize must run before update or any animation call, since state,
 * position and controller start null. Each update advances the interpolator and, once Health's
 * death callback has set dying, counts toward deathDelay before setting finished. Drawing is
 * spread over render, draw, drawEffects, drawIcon and the other draw methods, most placed from the
 * position Box.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.peltanex.littlewarbattles.animation.AnimationSource;
import com.peltanex.littlewarbattles.model.BaseTileHolder;
import com.peltanex.littlewarbattles.model.GridCell;
import com.peltanex.littlewarbattles.model.GridTile;
import com.peltanex.littlewarbattles.model.GuardedHoldControl;
import com.peltanex.littlewarbattles.model.HoldControl;
import com.peltanex.littlewarbattles.model.HoldTarget;
import com.peltanex.littlewarbattles.model.PathPoint;
import com.peltanex.littlewarbattles.model.Renderable;
import com.peltanex.littlewarbattles.model.TimedHoldControl;
import com.peltanex.littlewarbattles.model.characters.display.CharacterController;
import com.peltanex.littlewarbattles.model.characters.interpolation.Interpolator;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.model.effects.CharacterNameplate;
import com.peltanex.littlewarbattles.model.geometry.Box;
import com.peltanex.littlewarbattles.sonourus.SoundManagerGame;
import app.battle.BattleEffects;

import java.util.Random;

public abstract class BattleCharacter extends BaseTileHolder implements Renderable, GridCell, HoldTarget {
	
	// Character info
	
	public String displayName;
	
	protected int tier;
	/**
	 * Added in pixels to the name label's vertical position in draw; this class never changes it
	 * from 1.
	 */
	protected int level = 1;
	
	protected Health health;
	/**
	 * Speed meter whose listener is the interpolator given to setInterpolator, so that must run
	 * before the meter is reset or sped up.
	 */
	protected Meter gauge;

	/**
	 * Created in initialize from health, gauge and position; the play and show methods delegate to
	 * it, so none of them may run before initialize.
	 */
	protected CharacterController controller;
	
	public int teamId;
	/**
	 * Starts at -1; setSelectedBy also counts the character as selected when this equals the local
	 * player's teamId.
	 */
	protected int ownerId;
	
	// Rendering info
	
	private AnimationSource animations;
	private CharacterNameplate highlight;
	private Interpolator state;
	private Runnable onRemove;
	/**
	 * Hold interaction built once in the constructor; setBounds, setFrame, draw2, hitTest, reset
	 * and onHoldComplete all route to it.
	 */
	private HoldControl stateBehavior;
	
	public Box position;
	
	// Render data
	
	private float cachedWidth;
	private float cachedHeight;
	/**
	 * A third of the height in whole pixels, subtracted from the box y in getPixelY.
	 */
	private int labelOffsetY;
	
	private TextureRegion icon;
	private TextureRegion frame;
	
	private BitmapFont font;
	
	private String subtitle;
	/**
	 * Half the estimated name width, subtracted from x in draw so the label is centred.
	 */
	private float labelWidth;
	
	// Death data
	
	protected float deathDelay;		// Time to wait after dying before the character is finished
	/**
	 * Seconds counted since dying became true, compared with deathDelay in update.
	 */
	private float elapsed;
	public boolean finished;
	
	// Effects
	
	private PooledEffect levelUpEffect;
	
	private PooledEffect attackEffect;
	private PooledEffect deathEffect;
	
    // Update data
	
    public int counter;
    /**
     * Facing code; 7 and 8 mirror the sprite in render, while the constructor's 5 does not.
     */
    public int direction;

	protected BattleCharacter(final CharacterParams params) {
		
		this.teamId = params.teamId;
		this.icon = params.icon;
		this.animations = params.animations;
		this.font = params.font;
		this.tier = params.tier;
		this.displayName = params.description;
	
		// Handed to Health as its death callback, so health reaching zero switches this character
		// into the dying sequence.
		final Runnable finisher = new FinishCallback(this);
		
		gauge = new Meter();
		health = new Health(params, finisher);
		
		cachedWidth = 0;
		cachedHeight = 0;
		elapsed = 0;
		ownerId = -1;
		
		finished = false;
		
		range = params.range;
		tier = params.tier;
		
		new Random();
		
		counter = 0;
		direction = 5;
		
		dying = false;
		stateBehavior = new GuardedHoldControl(new TimedHoldControl(this, 3.5F, 15.0F));
		
	}
	
	public final void playIdleAnimation() {
		controller.revive();
	}
	
	public final void playWalkAnimation() {
		controller.onMoveStopped();
	}
	
	public final void playAttackAnimation() {
		controller.onMoveReset();
	}
	
	public final void playHitAnimation() {
		controller.onMoveEnded();
	}
	
	public final void playDeathAnimation() {
		controller.onDefaultAnimation();
	}
	
	public final boolean isDamaged() {
		return health.isWounded();
	}
	
	public boolean canAct() {
		return true;
	}
	
	private int range;
	
	public int getRange() {
		return range;
	}

	public final void playRunAnimation() {
		controller.showShield();
	}

	public final void playCastAnimation() {
		controller.onDrawableEnded();
	}
	
	public final void playSpecialAnimation() {
		controller.onDrawableAndPending();
	}
	
	public final void playEndAnimation() {
		controller.onDrawableReset();
	}
	
	public final void stopMovement() {
		controller.showPinkTarget();
	}

	public final void playDefendAnimation() {
		controller.onStop();
	}

	public final void playStanceAnimation() {
		controller.showDoubleSprite();
	}
	
	public final void playVictoryAnimation() {
		controller.onPendingEnded();
	}

	protected void updateState(final float delta) {
		state.update(delta);
	}

	public boolean dying;

	/**
	 * Interpolator first, then the death timer. With deathDelay 2.0 from initialize and a delta of
	 * 0.016 s, elapsed reaches 2.0 around the 125th call after dying, and finished stays true
	 * because nothing here clears it.
	 */
	public void update(final float delta, final GridTile[][] tiles) {
		
		updateState(delta);
		
		if (dying) {
			
			elapsed += delta;
			
			if (elapsed >= deathDelay) {
				finished = true;
			}
			
		}
		
	}

	public void setPosition(int slotIndex, float x, float y) {
		position.set(x, y);
	}

	public final void initialize(final int pixelX, final int pixelY) {

		cachedWidth = getWidth();
		cachedHeight = getHeight(); 
		position = new Box(pixelX, pixelY, getFrameWidth(), getFrameHeight());
		// Overrides any deathDelay set earlier, including one set by a subclass constructor.
		deathDelay = 2.0f;

		// Reapplies the current health so healthRatio is computed from the starting values; the
		// returned delta is 0.
		takeDamage(health.getHealth());
		
		displayName = getName();
		subtitle = getDescription();
		// The cast binds before the division, so a height of 50.0 gives 50 / 3 = 16.
		labelOffsetY = (int) (getHeight()) / 3;
		// An advance of 4 and a 5-letter name give 4 * 5 * 2.4 / 2 = 24.
		labelWidth = (font.getSpaceXadvance() * displayName.length() * 2.4f) / 2.0f;
		
		// Must follow the Box creation, since the controller receives position.
		controller = new CharacterController(health, gauge, position, cachedWidth, cachedHeight, this, animations);
		
		// Called last so a subclass hook sees position, controller and labels already set.
		onInit();
		
	}

	public void drawStatusEffects(final SpriteBatch batch, int time) {

		if (isVisible()) {
			controller.getPendingEffect().draw(batch);
		}

	}
	
	
	public final void handleEvent(final PathPoint event) {
		state.setTarget(event);
	}
	
	public final void setInterpolator(final Interpolator strategy) {
		// Points the new interpolator at this character and makes it the gauge's listener,
		// replacing any earlier one.
		this.state = strategy;
		this.state.setTarget(this);
		
		gauge.setListener(strategy);
	}
	
	public final void setSelectedBy(PlayerLocal local) {
		// A null local player selects nothing; otherwise the team id or owner id must equal the
		// local player's teamId.
		boolean selected = (local != null) ? (this.teamId == local.teamId || this.ownerId == local.teamId) : false;        
		controller.setPendingEffect(selected);
	}
	
	public final void setHighlight(CharacterNameplate effect) {
		
		if (highlight != null) {
			highlight.finish();
		}
		
		highlight = effect;
		
	}

	public abstract void applyLevel(int level);

	public final void applyDamage(int oldHealth, int newHealth) {
		// setHealthData takes current health first and maximum second, so oldHealth becomes
		// current health and newHealth the maximum, which is stored before the ratio is
		// recomputed.
		health.setHealthData(oldHealth, newHealth);
	}

	@Override
	public void draw(SpriteBatch batch) {
		font.draw(batch, displayName, position.getX() - labelWidth, position.getY() + position.height + level);
	}
	
	@Override
	public final void render(final SpriteBatch batch, float delta) {
		
		// The controller advances before the frame is taken so the frame matches this delta; a
		// null frame draws nothing.
		controller.update(delta);

		frame = controller.getHealthEffect().getFrame(delta);
		
		if (frame != null) {
			
		    final boolean flip = (direction == 7 || direction == 8);
		    
			controller.getMovement().drawTarget(frame, flip, batch);
		
		}

		
	}
	
	protected abstract AnimationSource loadAnimations(int level);

	public final void drawEffects(final SpriteBatch batch) {

		// Each pooled effect follows the position and is dropped once complete, so the next play
		// call starts a fresh one.
		if (attackEffect != null) {
			attackEffect.setPosition(position.getX(), position.getY());
			attackEffect.draw(batch);
			
			if (attackEffect.isComplete()) {
				attackEffect = null;
			}
			
		}
		
		if (deathEffect != null) {
			deathEffect.setPosition(position.getX(), position.getY());
			deathEffect.draw(batch);
			
			if (deathEffect.isComplete()) {
				deathEffect = null;
			}
			
		}
		
		controller.getAnimation().draw(batch);
		controller.getDrawable().draw(batch);
		
	}
	
	public final void attack(int damage) {
		
		controller.useFallback();
		controller.getAnimations().setType(this, damage);
		
	}

	public final void drawIcon(final SpriteBatch batch) {
		// Scales with the subclass size: width 44 and height 60 give a 20 by 10 region, about 12.6
		// left of and 30 below the position.
		batch.draw(icon, position.getX() - (getWidth() / 3.5f), position.getY() - (getHeight() * 0.5f), getWidth() / 2.2f, getHeight() / 6.0f);
	}
	
	
	@Override
	public final int getPixelY() {
		// Subtracts labelOffsetY: a y of 100 with an offset of 16 returns 84.
		return (int) position.getY() - labelOffsetY;
	}

	public final void drawLevelUpEffect(final SpriteBatch batch) {
		if (levelUpEffect != null) {
		
			levelUpEffect.setPosition(position.getX(), position.getY());
			levelUpEffect.draw(batch);
			
			if (levelUpEffect.isComplete()) {
				levelUpEffect = null;
			}
		
		}
	}
	
	public final int takeDamage(int delta) {
		// Takes the new health value, not an amount: going from 100 to 70 returns 30.
		return health.setHealth(delta);
	}
	
	public final int setHealth(int health) {
		// Sets lives rather than health and returns old lives minus new.
		return this.health.setLives(health);
	}
	
	protected abstract String getName();

	public final void levelUp(int level) {
		
		// The current effect ends before the default animation is swapped for the one loaded for
		// the new level.
		stopAnimation();
		
		controller.onEffectReset();
		controller.setDefaultAnimation(loadAnimations(level));
		
	}
	
	protected abstract String getDescription();

	public final void playAnimation(int id) {
		controller.startCharging(id);
	}

	public abstract float getWidth();

	public final void setDirection(int code) {
		controller.startCooldown(code);
	}

	public abstract float getHeight();

	public final void setMaxHealth(int maxHealth) {		
		// Also refills lives to the new maximum.
		health.setMaxLives(maxHealth);
	}	

	public abstract int getFrameWidth();
	public abstract int getFrameHeight();

	protected void onInit() {
		
	}

	public boolean isVisible() {
		return true;
	}

	public final String getSubtitle() {
		return subtitle;
	}

	public final void playLevelUpEffect() {
		// The pooled effect is drawn by drawLevelUpEffect; the sound is placed at the box's x and
		// minimum y.
		levelUpEffect = BattleEffects.obtainLevelUpEffect();
		SoundManagerGame.getInstance().playLevelUp(position.getX(), position.getMinY());
	}

	public final void stopAnimation() {
		controller.onEffectEnded();
	}

	public final int getTier() {
		return tier;
	}

	/**
	 * Nothing in the client sets assetType yet, so it stays 0 and findClosestEnemy skips no
	 * character for it.
	 */
	protected int assetType;

	public final int getAssetType() {
		return assetType;
	}

	public final void playHitEffect() {
		attackEffect = BattleEffects.obtainBloodEffect();
	}

	public final void playDeathEffect() {
		deathEffect = BattleEffects.obtainLifeEffect();
	}

	public void onUpdate() {
		
	}

	public final void startBlock() {
		controller.die();
	}
	
	public final void endBlock() {
		controller.showGreenTarget();
	}

	public final void resetAttack() {
		controller.showCyanTarget();
	}

	public final void startRetreat() {
		controller.showLargeTarget();
	}

	public final void stopRetreat() {
		controller.showSizedTarget();
	}

	@Override
	public final void setBounds(float originY, float centerX, float centerY) {
		stateBehavior.update(originY, centerX, centerY);
	}

	@Override
	public final void setFrame(int frame) {
		stateBehavior.press();
	}

	@Override
	public final void draw2(SpriteBatch batch) {
		stateBehavior.draw(batch);
	}

	@Override
	public final void drawWithProgress(SpriteBatch batch, float progress) {
		// Two bars 9.975 by 2.5 units, centred on x and 6 above the position: the first full
		// width, the second scaled by progress, so 0.5 fills 4.9875 units.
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
	public final void onHoldComplete() {
		// onRemove must have been set before a hold completes, as the factory does for remote
		// players.
		onRemove.run();
		stateBehavior.cancel();
	}

	@Override
	public final float getX() {
		return position.getX();
	}

	@Override
	public final void reset() {
		stateBehavior.release();
	}
	
	@Override
	public final float getY() {
		return position.getY();
	}

}
