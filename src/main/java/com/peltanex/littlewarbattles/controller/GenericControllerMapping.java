package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "Generic", also used as the
 * default for unrecognised controllers.
 */
public final class GenericControllerMapping extends ControllerMapping {
  /**
   * Class constructor that simply passes this classes constructor variables
   * up to the super class
   *
   * @param inGame the InputController Game Screen to pass keyboard clicks to
   * @param inHandler the HUD that controller button presses are passed to
   */
  public GenericControllerMapping(InputController inGame, BattleHud inHandler) {
    super(inGame, inHandler);
  }

  @Override
  protected final boolean isHorizontalNegative(float inValue) {
    // This axis is inverted compared with the other mappings: a value above 0.25 presses up and
    // below -0.25 presses down.
    return inValue > 0.25f ? true : false;
  }

  @Override
  protected final boolean isHorizontalPositive(float inValue) {
    // A value of -0.5 presses down; values from -0.25 to 0.25 release both keys.
    return inValue < -0.25f ? true : false;
  }

  @Override
  protected final boolean isVerticalNegative(float inValue) {
    return inValue < -0.25f ? true : false;
  }

  @Override
  protected final boolean isVerticalPositive(float inValue) {
    return inValue > 0.25f ? true : false;
  }

  @Override
  protected final int getButtonOne() {
    return 2;
  }

  @Override
  protected final int getButtonTwo() {
    return 3;
  }

  @Override
  protected final int getButtonThree() {
    return 1;
  }

  @Override
  protected final int getButtonFour() {
    return 0;
  }

  @Override
  protected final int getButtonSix() {
    // The face buttons are those of the USB gamepad mapping, and so is this one.
    return 8;
  }

  @Override
  protected final int getHorizontalAxis() {
    // Axis 2 drives up and down, axis 3 left and right.
    return 2;
  }

  @Override
  protected final int getVerticalAxis() {
    return 3;
  }
}
