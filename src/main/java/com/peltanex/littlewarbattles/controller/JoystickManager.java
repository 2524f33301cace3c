package com.peltanex.littlewarbattles.controller;

import com.badlogic.gdx.controllers.Controller;
import com.badlogic.gdx.controllers.ControllerAdapter;
import com.badlogic.gdx.controllers.Controllers;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;
import com.peltanex.littlewarbattles.util.Logger2;

public final class JoystickManager {

	/**
	 * The currently attached joystick
	 */
	private Controller joystick;

	/**
	 * The listener that dispatches Joystick button presses
	 */
	private ControllerAdapter listener;

	/**
	 * The game that receives the directional key presses
	 */
	private InputController game;

	// the button and axis mapping for the detected controller
	ControllerMapping mapping;

	// the handler associated with the UI
	private BattleHud handler;

	/**
	 * Constructor to set up the JoystickManager
	 * 
	 * @param inGame
	 *            the game this joystick is used for
	 * @param inHandler
	 *            the HUD this joystick passes button presses to
	 */
	public JoystickManager(InputController inGame, BattleHud inHandler) {
		this.game = inGame;
		this.handler = inHandler;

		// Logs the HUD's hash code so the HUD instance receiving joystick input can be identified
		// in logs; a null HUD throws here.
		Logger2.getInstance().log("UI from Joystick:" + inHandler.hashCode());

		// use the default ControllersListener to detect connections and
		// disconnects
		Controllers.addListener(new ControllerConnectionListener(this));

		// immediately trigger detection of a joystick for players already
		// connected
		this.detectController();
	}

	/**
	 * Detection of Joystick and setup of callback classes
	 */
	public final void detectController() {

		// if there is one or more Controller connect to the device - then
		// activate the first
		if (Controllers.getControllers().size > 0) {

			// Pick the first of the device
			joystick = Controllers.getControllers().get(0);

			// Name matching below is by substring and checked in order, so the first match wins.
			Logger2.getInstance().log("Joystick Controller joystick recognized, name: " + joystick.getName());

			if (joystick.getName().contains("USB Gamepad")) {
				mapping = new UsbGamepadControllerMapping(game, handler);
			} else if (joystick.getName().contains("Generic")) {
				mapping = new GenericControllerMapping(game, handler);
			} else if (joystick.getName().contains("XBOX 360 For Windows")) {
				// Must stay before the "Xbox 360" check; the match is case-sensitive, so "XBOX 360
				// For Windows" does not contain "Xbox 360", but reordering other overlapping names
				// could change which mapping is chosen.
				mapping = new Xbox360WindowsControllerMapping(game, handler);
			} else if (joystick.getName().contains("Xbox 360")) {
				mapping = new Xbox360ControllerMapping(game, handler);
			} else if (joystick.getName().contains("Sony PLAYSTATION(R)3")) {
				mapping = new Ps3ControllerMapping(game, handler);
			} else if (joystick.getName().contains("PS3/USB Cordless Gamepad")) {
				mapping = new Ps3CordlessControllerMapping(game, handler);
			} else if (joystick.getName().contains("Twin")) {
				mapping = new TwinControllerMapping(game, handler);
			} else if (joystick.getName().contains("BBC")) {
				mapping = new BbcControllerMapping(game, handler);
			} else if (joystick.getName().contains("SteelSeries")) {
				mapping = new SteelSeriesControllerMapping(game, handler);
			} else {
				// Unknown names fall back to the generic mapping, so mapping is never null after a
				// controller is found.
				Logger2.getInstance().log("Unrecognized controller mapping, using generic");
				mapping = new GenericControllerMapping(game, handler);
			}

			// The dispatcher reads manager.mapping on each event, so replacing mapping takes
			// effect without a new listener.
			listener = new ControllerDispatcher(this);

			// register the listener
			joystick.addListener(listener);

		// no joystick found, only log it
		} else {

			Logger2.getInstance().log("No Joystick controller connected");

		}
	}

	/**
	 * clear all controller listeners and remove the listener from the attached joystick
	 */
	public final void removeListeners() {
		// Clears all global controller listeners, including the connection listener added in the
		// constructor.
		Controllers.clearListeners();

		// Both are null when no controller was ever detected.
		if (joystick != null && listener != null) {
			joystick.removeListener(listener);
		}
	}

}
