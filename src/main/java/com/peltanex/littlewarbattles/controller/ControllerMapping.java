package com.peltanex.littlewarbattles.controller;

import com.badlogic.gdx.Input;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;

import java.util.HashMap;

/**
 * Joystick Controller Mapping base class, defines the following:
 * 
 * 1. The buttons mapped to the HUD actions
 * 2. The axises mapped to movements
 * 3. The checks an axis value must pass to trigger a directional key
 * 
 * All the sub classes simply define these positions for a specific controller type
 *
 */
public abstract class ControllerMapping {
	
	/**
	 * The game we are inputting joystick data into, this is passed on keyboard
	 * clicks
	 */
	private InputController game;

	/**
	 * Mapping of the various button input presses
	 */
	private HashMap pressActions;

	/**
	 * Mapping of the various button input releases
	 */
	private HashMap releaseActions;

	/**
	 * Class Constructor, stores the game and initialises the mapping of the
	 * buttons
	 * 
	 * @param inputGame
	 *            the Game Screen to inject joystick controller data into
	 * @param inHandler
	 *            the HUD to inject joystick controller data directly into
	 */
	public ControllerMapping(InputController inputGame, BattleHud inHandler) {

		this.game = inputGame;

		// initialise the button down hash map and populate with runnables
		pressActions = new HashMap();
		// The abstract getters are called from this constructor, so subclass overrides run before
		// subclass fields are set; they must return constants and not read instance state.
		pressActions.put(getButtonOne(), new ButtonDownOne(this, inHandler));
		pressActions.put(getButtonTwo(), new ButtonDownTwo(this, inHandler));
		pressActions.put(getButtonThree(), new ButtonDownThree(this, inHandler));
		pressActions.put(getButtonFour(), new ButtonDownFour(this, inHandler));
		pressActions.put(getButtonSix(), new ButtonDownSix(this, inHandler));

		// initialise the button up hash map and populate with runnables
		releaseActions = new HashMap();
		// Release entries mirror the press entries, so every button that can trigger a skill can
		// also release it.
		releaseActions.put(getButtonOne(), new ButtonUpOne(this, inHandler));
		releaseActions.put(getButtonTwo(), new ButtonUpTwo(this, inHandler));
		releaseActions.put(getButtonThree(), new ButtonUpThree(this, inHandler));
		releaseActions.put(getButtonFour(), new ButtonUpFour(this, inHandler));
		releaseActions.put(getButtonSix(), new ButtonUpSix(this, inHandler));

	}
	
	/**
	 * For optimisation, we keep two maps that allow us to associate runnables with key presses
	 * 
	 * @param buttonId the button ID mapped on the joystick that is being pressed
	 */
	public final void onButtonDown(int buttonId) {
		// Unmapped button ids are ignored; containsKey on an int autoboxes to Integer, matching
		// the keys stored in the constructor.
		if (pressActions.containsKey(buttonId)) {
			((Runnable) pressActions.get(buttonId))
					.run();
		}
	}
	
	/**
	 * For optimisation, we keep two maps that allow us to associate runnables with key releases
	 * 
	 * @param buttonId the button ID mapped on the joystick that is being released
	 */
	public final void onButtonUp(int buttonId) {
		// Unmapped button ids are ignored, so a release with no matching press entry does nothing.
		if (releaseActions.containsKey(buttonId)) {
			((Runnable) releaseActions.get(buttonId)).run();
		}
	}

	/**
	 * Translates the movement of the two mapped axes into directional key
	 * presses and releases on the game
	 * 
	 * @param inAxis the id of the joystick axis that is moving
	 * @param inValue the value the joystick axis is at when moving
	 */
	public final void onAxisMoved(int inAxis, float inValue) {
		
		// the horizontal axis drives the up and down keys
		if (inAxis == this.getHorizontalAxis()) {
      // Pressing one direction does not release the opposite one; only a value inside the dead
      // zone releases both keys.
      if (isHorizontalNegative(inValue)) {
        game.onKeyPress(Input.Keys.UP);
      } else if (isHorizontalPositive(inValue)) {
        game.onKeyPress(Input.Keys.DOWN);
      } else {
      	// reset key presses
      	game.onKeyRelease(Input.Keys.UP);
      	// Both keys are released together because the dead-zone branch cannot tell which direction
      	// was held.
      	game.onKeyRelease(Input.Keys.DOWN);

      }
    // the vertical axis drives the left and right keys
		} else if (inAxis == this.getVerticalAxis()) {
			// Same pattern as the horizontal axis: a value between the two thresholds releases
			// both LEFT and RIGHT.
			if (isVerticalNegative(inValue)) {
        game.onKeyPress(Input.Keys.LEFT);
      } else if (isVerticalPositive(inValue)) {
        game.onKeyPress(Input.Keys.RIGHT);
      } else {
      	// reset key presses
      	game.onKeyRelease(Input.Keys.LEFT);
      	game.onKeyRelease(Input.Keys.RIGHT);
      }
		}
	}

	/**
	 * @return whether the horizontal axis value presses up
	 */
	protected abstract boolean isHorizontalNegative(float inValue);

	/**
	 * @return whether the horizontal axis value presses down
	 */
	protected abstract boolean isHorizontalPositive(float inValue);

	/**
	 * @return whether the vertical axis value presses left
	 */
	protected abstract boolean isVerticalNegative(float inValue);

	/**
	 * @return whether the vertical axis value presses right
	 */
	protected abstract boolean isVerticalPositive(float inValue);

	/**
	 * @return the button id that triggers HUD action 1
	 */
	protected abstract int getButtonOne();

	/**
	 * @return the button id that triggers HUD action 2
	 */
	protected abstract int getButtonTwo();

	/**
	 * @return the button id that triggers HUD action 3
	 */
	protected abstract int getButtonThree();

	/**
	 * @return the button id that triggers HUD action 4
	 */
	protected abstract int getButtonFour();

	/**
	 * @return the button id that triggers HUD action 6
	 */
	protected abstract int getButtonSix();

	/**
	 * @return the axis mapped to the up and down keys
	 */
	protected abstract int getHorizontalAxis();
	
	/**
	 * @return the axis mapped to the left and right keys
	 */
	protected abstract int getVerticalAxis();
}
