/*
 * Yes/no popup with a caller-supplied message; confirming runs the supplied action. It is four
 * button widths wide instead of the default 3.5.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ConfirmPopup extends PopupDialog {
   private Runnable confirmAction;

   public ConfirmPopup(Skin skin, Runnable confirmAction, String message) {
      super(skin, message);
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
      // Same value as the base class default.
      return screenWidth * 0.05625f;
   }

   @Override
   protected final float computePopupWidth(float buttonSize) {
      // With buttons 45 wide, the popup is 180 wide.
      return buttonSize * 4.0f;
   }
}
