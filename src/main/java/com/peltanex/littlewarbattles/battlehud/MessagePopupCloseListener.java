package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MessagePopupCloseListener extends ClickListener
{
  private MessagePopup2 owner;
  MessagePopupCloseListener(MessagePopup2 owner){this.owner = owner;}
  @Override
  public final void clicked(InputEvent event, float x, float y) 
  {
    // Removal is queued as an action, so the table leaves the stage on its next act rather than
    // mid-event; the field is then cleared.
    owner.table.addAction(Actions.removeActor()); 
    owner.table = null;
  }
}
