/*
 * Gesture listener that, on a long press, shows every table in the host's list that shares the
 * pressed table's Integer user object, and hides those tables again on touch up. Each table in
 * host.tables needs an Integer user object, because both handlers cast and compare it.
 */
package com.peltanex.littlewarbattles.battlehud;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

final class TableLongPressListener extends ActorGestureListener
{
  private SkillButtonPanel host;
  private Table table;
  private float originX, originY;
  TableLongPressListener(SkillButtonPanel host, Table table, float originX, float originY)
  {
    this.host = host;
    this.table = table;
    this.originX = originX;
    this.originY = originY;
  }
  
// shows the tables whose id matches this table's id, unless the id is 0
@Override
public boolean longPress (Actor actor, float x, float y) 
{
  for(Table t : host.tables)
  {
    if(((Integer)t.getUserObject()).equals((Integer)table.getUserObject()))
    {
      if(((Integer)t.getUserObject()).intValue() == 0)
      {
        return super.longPress(actor, x, y);
      }     
      // Shown tables are placed relative to the stored origin, so an origin of 800 by 480 gives x
      // 300 and y 300.
      t.setX(originX/2 - originX/8);
      t.setY(originY/2 + originY/8);
      t.toFront();
      t.setVisible(true);
    }
  }
  return super.longPress(actor, x, y);
  }
  
@Override
public void touchUp (InputEvent event, float x, float y, int pointer, int button) 
{
  for(Table t : host.tables)
  {
    if(((Integer)t.getUserObject()).equals((Integer)table.getUserObject()))
    {    
      // Touch up hides matching tables even when the id is 0.
      t.setVisible(false);
    }
  }
  super.touchUp(event, x, y, pointer, button);
  }
}
