/*
 * Callback stored as BattleWorld's defaultCallback and passed to CharacterFactory. Given a
 * PlayerLocal, it sets that player as selectedBy on every character in the world's charactersList,
 * in list order.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.ObjectCallback;

import java.util.Iterator;

final class LocalPlayerNotifier
  implements ObjectCallback
{
	
  LocalPlayerNotifier(BattleWorld battleWorld1)
  {
    this.world = battleWorld1;
  }
  
  private BattleWorld world;

@Override
  public final void onObject(Object obj)
  {
    for (Iterator iterator = world.charactersList.iterator(); iterator.hasNext();)
    {
      BattleCharacter character = (BattleCharacter)iterator.next();
      character.setSelectedBy((PlayerLocal)obj);
    }  
  }
}
