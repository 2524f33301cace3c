/*
 * Handles a double tap on an inventory item actor: it reads the ItemInfo stored as the actor's
 * user object and dispatches it according to which panel of the owning view is showing.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.peltanex.littlewarbattles.model.item.ItemInfo;
import com.peltanex.littlewarbattles.util.Logger2;

final class DoubleTapListener extends TapListenerBase
{
  private InventoryView owner;

  DoubleTapListener(InventoryView owner, Actor actor)
  {
    super(owner, actor);
    this.owner = owner;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    int tapCount = this.getTapCount();
    // getTapCount counts quick consecutive taps, so a single tap skips straight to super.clicked.
    if (tapCount > 1)
    {
      ItemInfo item = (ItemInfo)this.actor.getUserObject();
      if (this.owner.petPanel.isShowing())
        Logger2.getInstance().log("TODO:::: Handling handleDoubleTapBank " + item);
      else if (this.owner.tradePanel.isShowing())
        this.owner.actions.handleUse(item);
      else if (this.owner.equippedPanel.isShowing())
      {
        // Here a shop item opens the buy popup for the current tab, a bag item opens the sell
        // popup, and any other item is ignored.
        if (item.isShop())
          InventoryView.showBuyPopup(this.owner, item, this.owner.currentTab);
        else if (item.isBag())
          InventoryView.showSellPopup(this.owner, item);
      }
      else
        this.owner.actions.handleEquip(item);
      Logger2.getInstance().log("BUTTON TAP COUNT:" + tapCount);
    }

    super.clicked(event, x, y);
  }
}
