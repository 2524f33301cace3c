/*
 * Click listener for a popup's Yes button: it calls onConfirm and then removes the popup from its
 * parent.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class YesClickListener extends ClickListener {
   private PopupDialog popup;

   YesClickListener(PopupDialog popup) {
      this.popup = popup;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      popup.onConfirm();
      popup.remove();
   }
}
