package com.peltanex.littlewarbattles.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerListener;
import com.badlogic.gdx.controllers.PovDirection;
import com.badlogic.gdx.math.Vector3;
import com.peltanex.littlewarbattles.util.Logger2;

/**
 * The ControllerListener is implemented to redetect the configured controller
 * whenever a controller is connected, and to log disconnections
 */
public final class ControllerConnectionListener implements ControllerListener {
	
	/**
	 * The joystick manager is used as the resource that manages the controller listener
	 */
	private JoystickManager manager;
	
	/**
	 * Constructor to store the joystick manager
	 * 
	 * @param inManager the joystick manager to store
	 */
	public ControllerConnectionListener(JoystickManager inManager) {
		this.manager = inManager;
	}
	
	@Override
	public final boolean accelerometerMoved(Controller inArg0, int inArg1, Vector3 inArg2) {
		// not in use
		return false;
	}

	/**
	 * Returning false leaves the event unhandled, so other listeners still receive it;
	 * per-joystick input goes through ControllerDispatcher instead.
	 */
	@Override
	public final boolean axisMoved(Controller inArg0, int inArg1, float inArg2) {
		// not in use
		return false;
	}

	@Override
	public final boolean buttonDown(Controller inArg0, int inArg1) {
		// not in use
		return false;
	}

	@Override
	public final boolean buttonUp(Controller inArg0, int inArg1) {
		// not in use
		return false;
	}

	@Override
	public final void connected(Controller inArg0) {
		// Every connection triggers detection, which picks the first controller in the list, not
		// necessarily the one just connected.
		Logger2.getInstance().log("Joystick Controller Connected!");
		
		// attempt to redetect the Controller upon connection
		manager.detectController();
		
	}

	@Override
	public final void disconnected(Controller inArg0) {
		// Only logged; the mapping and listener from the last detection stay in place.
		Logger2.getInstance().log("Problem: Joystick Controller Disconnected!");
	}

	@Override
	public final boolean povMoved(Controller inArg0, int inArg1, PovDirection inArg2) {
		// not in use
		return false;
	}

	@Override
	public final boolean xSliderMoved(Controller inArg0, int inArg1, boolean inArg2) {
		// not in use
		return false;
	}

	@Override
	public final boolean ySliderMoved(Controller inArg0, int inArg1, boolean inArg2) {
		// not in use
		return false;
	}

}
