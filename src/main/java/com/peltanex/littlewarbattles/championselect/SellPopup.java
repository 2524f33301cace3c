/*
 * Yes/no popup asking to sell a named item at a price; confirming runs the supplied action, and
 * cancelling only closes the popup.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class SellPopup extends PopupDialog {
   private Runnable confirmAction;

   public SellPopup(Skin skin, Runnable confirmAction, String itemName, String price) {
      super(skin, "Sell " + itemName + " for " + price + " ?");
      this.confirmAction = confirmAction;
   }

   @Override
   protected final void onConfirm() {
      confirmAction.run();
   }

   @Override
   protected final void onCancel() {
      // void
   }
}
