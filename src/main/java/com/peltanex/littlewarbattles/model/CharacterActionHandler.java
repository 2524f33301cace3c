/*
 * Callback stored as BattleWorld's actionHandler. For each event, which must be a BattleCharacter,
 * it passes the current local player and that character to the selection's showKhaelDisabled. The
 * local player is looked up again on every event, so it may be null.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.maprender.CharacterSelection;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class CharacterActionHandler
  implements ObjectCallback
{

  CharacterActionHandler(BattleWorld battleWorld1, CharacterSelection characterSelection1)
  {
    this.world = battleWorld1;
    this.selection = characterSelection1;
  }

  private BattleWorld world;
  private CharacterSelection selection;
  
  @Override
  public final void onObject(Object event)
  {
	  PlayerLocal player= world.getLocalPlayer();
	  selection.showKhaelDisabled(player, (BattleCharacter)event);
  }
  
  
}
