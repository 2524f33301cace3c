/*
 * Yes/no popup asking to buy a named item at a price: confirming runs the supplied action, and
 * cancelling only closes the popup, which the click listeners do.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class BuyPopup extends PopupDialog {
   private Runnable confirmAction;

   public BuyPopup(Skin skin, Runnable confirmAction, String itemName, String price) {
      super(skin, "Buy " + itemName + " for " + price + " ?");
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
