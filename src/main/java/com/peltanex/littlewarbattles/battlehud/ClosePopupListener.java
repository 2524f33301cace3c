/*
 * Click handler that closes a MessagePopup: it queues removal of the owner's popup table from the
 * stage, then drops the owner's reference to it.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClosePopupListener extends ClickListener
{
  private MessagePopup owner;
  ClosePopupListener(MessagePopup owner){this.owner = owner;}
  @Override
  public final void clicked(InputEvent event, float x, float y) 
  {
    owner.popupTable.addAction(Actions.removeActor()); 
    owner.popupTable = null;
  }
}
