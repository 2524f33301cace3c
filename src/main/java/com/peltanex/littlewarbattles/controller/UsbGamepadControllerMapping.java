package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "USB Gamepad".
 */
public final class UsbGamepadControllerMapping extends ControllerMapping {
  /**
   * Class constructor that simply passes this classes constructor variables
   * up to the super class
   *
   * @param inGame the InputController Game Screen to pass keyboard clicks to
   * @param inHandler the HUD that controller button presses are passed to
   */
  public UsbGamepadControllerMapping(InputController inGame, BattleHud inHandler) {
    super(inGame, inHandler);
  }

  @Override
  protected final boolean isHorizontalNegative(float inValue) {
    // A value below -0.25 presses up; exactly -0.25 is inside the dead zone.
    return inValue < -0.25f ? true : false;
  }

  @Override
  protected final boolean isHorizontalPositive(float inValue) {
    // A value above 0.25 presses down.
    return inValue > 0.25f ? true : false;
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
    // Skills 1 to 4 use buttons 2, 3, 1 and 0 in that order.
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
    // Skill 6 uses button 8.
    return 8;
  }

  @Override
  protected final int getHorizontalAxis() {
    // Axis 4 drives up and down, axis 3 left and right.
    return 4;
  }

  @Override
  protected final int getVerticalAxis() {
    return 3;
  }

}
