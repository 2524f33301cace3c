/*
 * Builds a character from a PairRecord through CharacterFactory, using the world's effect list,
 * moveCallback, local id, game context, map index and default callback. It then registers the
 * character through addCharacter and, for the local player, hands it to the weather manager. Any
 * exception is printed and swallowed, so one bad record does not stop the caller.
 */
package com.peltanex.littlewarbattles.model;

import com.peltanex.littlewarbattles.connection.PairRecord;
import com.peltanex.littlewarbattles.model.characters.BattleCharacter;
import com.peltanex.littlewarbattles.model.characters.CharacterFactory;
import com.peltanex.littlewarbattles.model.characters.players.PlayerLocal;
import com.peltanex.littlewarbattles.util.ObjectCallback;

final class CharacterSpawner implements ObjectCallback{

	private BattleWorld world;
	private BattleWorld owner;
	
	CharacterSpawner(BattleWorld world, BattleWorld owner)
	{
		this.world= world;
		this.owner= owner;
	}
	
	@Override
	public final void onObject(Object obj)
	{
		try
		{
			BattleCharacter character = CharacterFactory.getInstance().createCharacter(world.effectsList, world.moveCallback, (PairRecord)obj, world.localPlayerId, owner.gameContext, world.mapIndex, world.defaultCallback);
			BattleWorld.addCharacter(world, character);
			// Only the character whose teamId equals localPlayerId is cast to PlayerLocal.
			if (character.teamId == world.localPlayerId)
			{
				world.weatherManager.setPlayer((PlayerLocal)character);
			}
			
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
