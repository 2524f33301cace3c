/*
 * Click handler for one offer button: it sends the Offer stored as the button's user object to the
 * owner's InputController, then hides the owner's offer panel.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.peltanex.littlewarbattles.model.shop.Offer;

final class PurchaseClickListener extends ClickListener
{
  private ItemListView owner;
  private Button button;
  PurchaseClickListener(ItemListView owner, Button button){this.owner = owner; this.button = button;}
  
  @Override
  public final void clicked(InputEvent event, float x, float y) 
  {
    owner.inputController.sendPurchaseOffer((Offer)button.getUserObject());
   
    super.clicked(event, x, y);
    
    owner.quickChatTable.setVisible(false);
  }
}
