/*
 * Template for screens that pop up a dialog per item index. initialize runs the subclass's onInit
 * hook and records the stage and origin; showItem later asks the subclass for an action and a
 * PopupDialog built around it, adds it to the stage and lays it out at that origin. showItem needs
 * a prior initialize, since stage starts null.
 */
package com.peltanex.littlewarbattles.resolver;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.peltanex.littlewarbattles.controllers.InputController;
import com.peltanex.littlewarbattles.championselect.PopupDialog;

public abstract class BaseScreen implements ScreenListener {
  protected Skin skin;
  private Stage stage;
  private float originX;
  private float originY;

  public BaseScreen(Skin skin) {
    this.skin = skin;
  }

  @Override
  public final Actor[] initialize(float originX, float originY, Stage stage, InputController inputController) {
    onInit(inputController);
    this.originX = originX;
    this.originY = originY;
    this.stage = stage;

    return null;
  }

  @Override
  public final void showItem(int index) {
    Runnable action = createAction(index);
    // createActor gets the action made for the same index, so the dialog can run it.
    PopupDialog actor = createActor(action);
    stage.addActor(actor);
    actor.layout(originX, originY);
  }

  protected abstract void onInit(InputController inputController);

  protected abstract Runnable createAction(int index);

  protected abstract PopupDialog createActor(Runnable action);
}
