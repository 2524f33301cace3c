package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OkPopupCloseListener extends ClickListener
{
  private OkPopup owner;
  private final Actor table;
  OkPopupCloseListener(OkPopup owner){this.owner = owner; this.table = owner.table;}
  @Override
  public final void clicked(InputEvent event, float x, float y) 
  {
    // Removal is queued as an action, so the table leaves the stage on its next act rather than
    // mid-event; the owner's field is then cleared if it still refers to this table.
    table.addAction(Actions.removeActor()); 
    if (owner.table == table) owner.table = null;
  }
}
