/*
 * Click listener for a popup's No button: it calls onCancel and then removes the popup from its
 * parent, which closes it.
 */
package com.peltanex.littlewarbattles.championselect;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NoClickListener extends ClickListener {
   private PopupDialog popup;

   NoClickListener(PopupDialog popup) {
      this.popup = popup;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      popup.onCancel();
      popup.remove();
   }
}
