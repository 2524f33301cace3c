package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "Xbox 360".
 */
public final class Xbox360ControllerMapping extends ControllerMapping {
  /**
   * Class constructor that simply passes this classes constructor variables
   * up to the super class
   *
   * @param inGame the InputController Game Screen to pass keyboard clicks to
   * @param inHandler the HUD that controller button presses are passed to
   */
  public Xbox360ControllerMapping(InputController inGame, BattleHud inHandler) {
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
    // Skills 1 to 4 use buttons 11, 13, 12 and 14 in that order.
    return 11;
  }

  @Override
  protected final int getButtonTwo() {
    return 13;
  }

  @Override
  protected final int getButtonThree() {
    return 12;
  }

  @Override
  protected final int getButtonFour() {
    return 14;
  }

  @Override
  protected final int getButtonSix() {
    // Skill 6 uses button 6.
    return 6;
  }

  @Override
  protected final int getHorizontalAxis() {
    // Axis 3 drives up and down, axis 2 left and right.
    return 3;
  }

  @Override
  protected final int getVerticalAxis() {
    return 2;
  }
}
