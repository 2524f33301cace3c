package com.peltanex.littlewarbattles.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;

/**
 * Middleman that routes controller events to the mapping
 * of the attached joystick
 */
final class ControllerDispatcher extends ControllerAdapter {

  /**
   * The manager for this class
   */
	private JoystickManager manager;

	/**
	 * Constructor to store the JoystickManager
	 */
	ControllerDispatcher(JoystickManager inManager) {
		super();
		this.manager = inManager;
	}

  @Override
  public final boolean axisMoved(Controller inController, int inAxisId, float inValue) {
  	// Assumes detection succeeded; this dispatcher is only created after mapping is assigned.
  	manager.mapping.onAxisMoved(inAxisId, inValue);
    // Returning false lets other listeners on the same controller also receive the event.
    return false;
  }

  @Override
  public final boolean buttonDown(Controller inController, int inButtonId) {
  	manager.mapping.onButtonDown(inButtonId);
    return false;
  }

  @Override
  public final boolean buttonUp(Controller inController, int inButtonId) {
  	manager.mapping.onButtonUp(inButtonId);
    return false;
  }

}
