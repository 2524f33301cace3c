/*
 * Screen contract: initialize sets up stage, origin and input, then showItem opens something for
 * one index.
 */
package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.peltanex.littlewarbattles.controllers.InputController;

public interface ScreenListener {
  Actor[] initialize(float originX, float originY, Stage stage, InputController inputController);

  void showItem(int item);

}
