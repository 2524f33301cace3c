/*
 * Yes/no popup offering a reset-stats potion for a gold cost; confirming runs the supplied action,
 * and cancelling only closes the popup. It uses the wider four-button width.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class ResetStatsPopup extends PopupDialog {
   private Runnable confirmAction;

   public ResetStatsPopup(Skin skin, Runnable confirmAction, int resetStatsGoldCost) {
      super(skin, "Hey there! want to try this RESET STATS potion? I sell it for: " + resetStatsGoldCost + " Gold.");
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
