package com.peltanex.littlewarbattles.controller;

import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.BattleHud;

/**
 * Mapping for controllers whose name contains "BBC".
 */
public final class BbcControllerMapping extends ControllerMapping {
  /**
   * Class constructor that simply passes this classes constructor variables
   * up to the super class
   *
   * @param inGame the InputController Game Screen to pass keyboard clicks to
   * @param inHandler the HUD that controller button presses are passed to
   */
  public BbcControllerMapping(InputController inGame, BattleHud inHandler) {
    super(inGame, inHandler);
  }

  @Override
  protected final boolean isHorizontalNegative(float inValue) {
    // Values beyond plus or minus 0.25 count as a press; for example -0.3 presses up and 0.2
    // releases both keys.
    return inValue < -0.25f ? true : false;
  }

  @Override
  protected final boolean isHorizontalPositive(float inValue) {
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
    // Button ids for this device are well above zero, unlike the other mappings.
    return 96;
  }

  @Override
  protected final int getButtonTwo() {
    return 99;
  }

  @Override
  protected final int getButtonThree() {
    return 97;
  }

  @Override
  protected final int getButtonFour() {
    return 100;
  }

  @Override
  protected final int getButtonSix() {
    return 109;
  }

  @Override
  protected final int getHorizontalAxis() {
    // Axis 7 drives up and down, axis 6 left and right.
    return 7;
  }

  @Override
  protected final int getVerticalAxis() {
    return 6;
  }
}
