/*
 * Yes/no popup offering an item for a gold price; confirming runs the supplied action and
 * cancelling only closes the popup. It uses the wider four-button popup width.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ItemOfferPopup extends PopupDialog {
   private Runnable confirmAction;

   public ItemOfferPopup(Skin skin, Runnable confirmAction, int itemPrice) {
      super(skin, "Hello Friend! Do you want the best item ever? Only for:  " + itemPrice + " Gold.  Would you risk it?");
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

   @Override
   protected final float computeButtonSize(float screenWidth) {
      return screenWidth * 0.05625f;
   }

   @Override
   protected final float computePopupWidth(float buttonSize) {
      // A wider popup leaves more room for this long wrapped message.
      return buttonSize * 4.0f;
   }
}
