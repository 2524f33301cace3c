/*
 * Tracks a character's health and lives, with display ratios and the texture regions for its bars
 * and portraits. Health reaching zero or below runs the death callback, and lives dropping from
 * positive to zero run the revive callback.
 */
package com.peltanex.littlewarbattles.model.characters;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class Health {

	public TextureRegion idleFrame;
	public TextureRegion attackFrame;
	public TextureRegion hitFrame;
	public TextureRegion deathFrame;
	public TextureRegion portraitFrame;
	public TextureRegion iconFrame;
	
	private int health;
	private int maxHealth;
	
	private int lives = 0;
	private int maxLives;

	public float healthRatio;
	public float livesRatio;
	
	private Runnable onDeath;
	private Runnable onRevive;
	
	private boolean dead;
	
	public Health(final CharacterParams params, Runnable onDeath) {

		idleFrame = params.portrait;
		attackFrame = params.portraitPressed;
		hitFrame = params.thumbnail;
		deathFrame = params.thumbnailPressed;
		portraitFrame = params.cardFrame;
		iconFrame = params.cardBackground;
		
		health = params.cost;
		maxHealth = params.cooldown;
		
		healthRatio = 1;
		livesRatio = 1;
		
		this.onDeath = onDeath;

		dead = false;
		
	}

	
	/**
	 * onRevive must be set through setOnRevive before lives can fall from above zero to zero.
	 */
	private void checkRevive(final int oldLives) {

		if (oldLives > 0 && this.lives == 0) {
			onRevive.run();
		}

	}
	
	public final int getLives() {
		return lives;
	}
	
	/**
	 * Returns old lives minus new. If lives exceed the maximum, the ratio clamps to 1 and the
	 * maximum grows: from 3 of 3, setLives(5) returns -2 and maxLives becomes 5.
	 */
	public final int setLives(final int newValue) {

		final int oldValue = lives;
		final int delta = lives - newValue;
		
		lives = newValue;
		
		livesRatio = ((float)lives) / maxLives;
		
		if (livesRatio > 1.0f) {
			
			livesRatio = 1.0f;
			
			maxLives = lives;
			
		}
		
		checkRevive(oldValue);
		
		return delta;

	}
	
	public final void setHealthData(final int health, final int maxHealth) {
		
		this.maxHealth = maxHealth;
		
		setHealth(health);
		
	}
	
	public final void setOnRevive(Runnable toRun) {
		this.onRevive = toRun;
	}

	public final int getHealth() {
		return health;
	}
	
	public final void setMaxLives(final int maxLives) {

		final int oldLives = lives;
				
		this.maxLives = maxLives;
		this.lives = maxLives;
		
		livesRatio = 1.0f;
		
		checkRevive(oldLives);
		
	}

	public final boolean isWounded() {
		return health < maxHealth;
	}
	
	/**
	 * Returns old minus new health; the ratio is not clamped, and the dead flag is never cleared
	 * in this class, so onDeath runs at most once per Health.
	 */
	public final int setHealth(final int health) {
		
		final int delta = this.health - health;
		
		this.health = health;
		
		healthRatio = ((float)health) / maxHealth;
		
		if (this.health <= 0) {
			
			if (!dead) {
				onDeath.run();
				dead = true;
			}
			
			
		}
		
		return delta;
		
	}

	public final int getMaxHealth() {
		return maxHealth;
	}

}
