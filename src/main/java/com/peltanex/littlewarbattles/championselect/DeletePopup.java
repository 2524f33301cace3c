/*
 * Yes/no popup asking to delete a named item; confirming runs the supplied action, and cancelling
 * only closes the popup.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class DeletePopup extends PopupDialog {

   private Runnable confirmAction;

   public DeletePopup(Skin skin, Runnable confirmAction, String itemName) {
      super(skin, "Delete " + itemName + " ?");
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
