/*
 * Callback that takes an item actor and opens the remove popup only when the ItemInfo in its user
 * object is both persisted and a bag; any other item is ignored.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class SelectableFilter implements ObjectCallback
{
  private InventoryView owner;

  SelectableFilter(InventoryView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onObject(Object object)
  {
    boolean persisted = ((ItemInfo)((Actor)object).getUserObject()).isPersisted();
    boolean bag = ((ItemInfo)((Actor)object).getUserObject()).isBag();
    if ((persisted) && (bag))
      InventoryView.showRemovePopup(this.owner, (Actor)object);
  }
}
