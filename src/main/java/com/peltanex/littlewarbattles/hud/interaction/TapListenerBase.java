/*
 * Click listener base that keeps the actor whose user object its subclasses read when it is
 * tapped.
 */
package com.peltanex.littlewarbattles.hud.interaction;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TapListenerBase extends ClickListener
{
  Actor actor;

  TapListenerBase(InventoryView owner, Actor actor)
  {
    this.actor = actor;
  }
}
