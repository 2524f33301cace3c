/*
 * Runnable that passes its stored button to an ObjectCallback when run; InventoryController
 * attaches one to each bank slot's drag source.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class GridButtonAction implements Runnable
{
  private ObjectCallback callback;
  private Button button;

  GridButtonAction(InventoryController controller, ObjectCallback callback, Button button)
  {
    this.callback = callback;
    this.button = button;
  }

  @Override
  public final void run()
  {
    this.callback.onObject(this.button);
  }
}
